/*
 * Hosts the address list fragment under the toolbar and adds two actions: back closes the screen,
 * and the add button opens AddAddressActivity with "type" set to "0". The intent's "source" extra
 * is passed to AddressListFragment.newInstance unchanged.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.AddressListFragment;

/**
 * 收货地址管理: the address list ("source" "1" picks one for an order) and the add button.
 */
public class ManageAddressActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.manage_address);
        // On recreation the FragmentManager restores the list fragment itself, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.manage_address_container, AddressListFragment.newInstance(getIntent().getStringExtra("source")))
                    .commit();
        }
    }

    @OnClick({R.id.back, R.id.manage_address_btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.manage_address_btn_add:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }
}
