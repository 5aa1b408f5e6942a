/*
 * Shows the user's orders as five tabs over a ViewPager, each tab holding the same fragment type
 * built with a different filter string. The Intent can pick which tab opens first. The adapter is
 * filled before it is attached, the pager is moved to the chosen page, and then the tab bar is
 * linked to the pager so its tabs match the pages. Back closes the screen.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.OrderPagerAdapter;
import com.callano.taojiubao.fragment.WaitPayOrderFragment;

public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private OrderPagerAdapter mAdapter;

    /**
     * A page index from the "current" extra, defaulting to 0, which opens the first tab. A value
     * of 2, for example, opens the third tab.
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        current = getIntent().getIntExtra("current", 0);
        mToolbarTitle.setText(R.string.my_order);
        mAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        // Tab order matters: the index passed in "current" maps to this order. The first tab uses
        // an empty filter string and a literal title, while the other four take their titles from
        // string resources.
        mAdapter.addFragment(WaitPayOrderFragment.newInstance(""), "全部");
        mAdapter.addFragment(WaitPayOrderFragment.newInstance("10"), getResources().getString(R.string.pending_payment));
        mAdapter.addFragment(WaitPayOrderFragment.newInstance("20"), getResources().getString(R.string.to_be_shipped));
        mAdapter.addFragment(WaitPayOrderFragment.newInstance("30"), getResources().getString(R.string.receipt_of_goods));
        mAdapter.addFragment(WaitPayOrderFragment.newInstance("40"), getResources().getString(R.string.to_be_evaluated));
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(current);
        // Linking after setAdapter and setCurrentItem lets the tab bar build its tabs from the
        // adapter titles and select the page already chosen.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
