/*
 * Hosts a CityFragment in the city_layout container and passes it the goodsId from the launching
 * intent as a fragment argument.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.CityFragment;

public class ChooseCityActivity extends BaseActivity {
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        CityFragment cityFragment = new CityFragment();
        Bundle bundle = new Bundle();
        // A missing or empty goodsId extra is stored as "", so the fragment always finds a
        // non-null string under that key.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsId"))) {
            bundle.putString("goodsId", getIntent().getStringExtra("goodsId"));
        } else {
            bundle.putString("goodsId", "");
        }

        cityFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.city_layout, cityFragment)
                .commit();

    }
}
