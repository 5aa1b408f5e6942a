package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.HomeFragment1;
import com.callano.taojiubao.fragment.HomeMenuFragment;
import com.callano.taojiubao.fragment.ProductFrament;
import com.callano.taojiubao.fragment.StoreFrament;
import com.callano.taojiubao.fragment.MineFragment;
import com.callano.taojiubao.fragment.HomeTopFrament;

/**
 * 主界面：底部标签栏。一次只有选中标签的页面在界面上，两个首页把各自的栏目加到本界面的
 * FragmentManager，所以切换标签时把上一个标签连同它加入的栏目一起移除。
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.main_rg_tab)
    RadioGroup mRgTab;

    /**
     * The tab on screen. RadioGroup.check reports the same tab twice, and the second report must
     * not add a second page.
     */
    private int mShownTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The listener must be set before the check below. Checking the home tab then runs
        // onCheckedChanged, which adds the first page.
        mRgTab.setOnCheckedChangeListener(this);
        mRgTab.check(R.id.main_rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A repeat report for the tab on screen and an id with no page both give null. Either way
        // the screen is left as it is.
        Fragment tab = checkedId == mShownTab ? null : createTab(checkedId);
        if (tab == null) {
            return;
        }
        // Recorded only once a page exists, so an unknown id does not block a later real tab.
        mShownTab = checkedId;
        FragmentManager fm = getSupportFragmentManager();
        // A page's own pending transactions (the category tab's panes) run first, so their
        // fragments go with the page; the switch itself runs now, so the old page cancels its
        // requests before a reply can commit into views that are gone.
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        // getFragments covers every fragment in this manager, including panes a home page added.
        // The whole previous tab goes in the same transaction that adds the new one.
        for (Fragment fragment : fm.getFragments()) {
            ft.remove(fragment);
        }
        ft.add(R.id.main_content, tab);
        ft.commitNow();
    }

    /**
     * 描述：每个标签的页面
     */
    private Fragment createTab(int checkedId) {
        switch (checkedId) {
            case R.id.main_rb_home:
                HomeFragment1 home = new HomeFragment1();
                home.setOnSortListener(new HomeFragment1.OnSortListener() {
                    @Override
                    public void onClickSort() {
                        // Checking through the group runs onCheckedChanged, so this home page is
                        // replaced by the product page as if its tab were pressed.
                        mRgTab.check(R.id.main_rb_product);
                    }
                });
                return home;
            case R.id.main_rb_product:
                return new ProductFrament();
            case R.id.main_rb_store:
                return new StoreFrament();
            case R.id.main_rb_mine:
                return new MineFragment();
            case R.id.main_rb_home_top:
                HomeTopFrament top = new HomeTopFrament();
                top.setOnProductListener(new HomeMenuFragment.OnProductListener() {
                    @Override
                    public void onClickProduct() {
                        // Same route as the first home page: the product tab is checked and this
                        // page is removed with everything it added.
                        mRgTab.check(R.id.main_rb_product);
                    }
                });
                return top;
        }
        // Ids without a page return null, which the caller treats as nothing to switch to.
        return null;
    }
}
