/*
 * Hosts the seckill list. onCreate binds the title and, only on a fresh start, adds
 * SeckillMoreFragment to seckill_more_content. Back finishes the screen.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.SeckillMoreFragment;

/**
 * 秒杀更多：标题栏加上分页的秒杀列表（SeckillMoreFragment）。
 */
public class SeckillMoreActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_more);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.seckill_more_title);
        // When savedInstanceState is present, the fragment manager restores the earlier fragment
        // itself; adding another would stack a second list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.seckill_more_content, SeckillMoreFragment.newInstance())
                    .commit();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
