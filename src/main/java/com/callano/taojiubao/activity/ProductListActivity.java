/*
 * Shows a product list for one category and lets the user re-sort it or narrow it with a filter
 * drawer. The sort and filter state lives in the string fields. setCondition folds them into a
 * fresh FilterCondition, and each change replaces the fragment in list_frame with a new
 * ProductListFragment built from that condition. The drawer holds a main filter fragment plus
 * brand, place and price sub-fragments, all created once in init and reused. The sub-fragments
 * report picks through getBrand, getPlace and getPrice to the main one, and only its confirm
 * callback reloads the list.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.FilterBrandFragment;
import com.callano.taojiubao.fragment.FilterFragment;
import com.callano.taojiubao.fragment.FilterPlaceFragment;
import com.callano.taojiubao.fragment.FilterPriceFragment;
import com.callano.taojiubao.fragment.ProductListFragment;
import com.callano.taojiubao.model.FilterCondition;
import com.callano.taojiubao.widget.RankingWindow;

/**
 * 功能：筛选列表页
 */
public class ProductListActivity extends BaseActivity implements FilterFragment.OnFilterListener,
        FilterBrandFragment.OnFilterBrandListener, FilterPlaceFragment.OnFilterPlaceListener,FilterPriceFragment.OnFilterPriceListener, RankingWindow.OnRankingListener {
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.drawer_fragment)
    FrameLayout drawerframeLayout;
    @Bind(R.id.top_layout)
    LinearLayout topLayout;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.list_cb_ranking)
    CheckBox mCbRanking;
    @Bind(R.id.list_cb_sales)
    CheckBox mCbSales;
    @Bind(R.id.list_cb_price)
    CheckBox mCbPrice;
    @Bind(R.id.list_cb_price_up)
    CheckBox mCbPriceUp;
    @Bind(R.id.list_cb_filter)
    CheckBox mCbFilter;
    /**
     * Created on the first ranking-bar click and reused afterwards.
     */
    private RankingWindow mRankWindow = null;
    private FilterFragment mFilterFragment;
    private FilterBrandFragment mBrandFragment;
    private FilterPlaceFragment mPlaceFragment;
    private FilterPriceFragment mPriceFragment;
    /**
     * Shared by every method. Each use begins a new transaction before touching it, so no
     * transaction is carried between calls.
     */
    FragmentTransaction ft;
    private FilterCondition mCondition;
    private String title;
    private String gc_id;  //分类id
    /**
     * These defaults matter only where init leaves them. init overwrites brand_id, place_id and
     * price_name from the intent, while brand_name and place_name keep "全部" until confirm.
     */
    private String brand_id = "0";  //品牌id
    private String brand_name = "全部";  //品牌名称
    private String place_id = "0";  //产地id
    private String place_name = "全部";  //产地名称
    private String price_name = "全部";  //价格名称
    private String price = ""; //价格
    /**
     * After any sort action, at most one of sales_num, price, evaluate_num and new_display is
     * non-empty. The list starts sorted by sales descending.
     */
    private String sales_num = "desc";  //销量
    private String evaluate_num = "";  //人气
    private String new_display = "";  //新品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        init();
    }

    /**
     * super pops the most recent drawer fragment if there is one. When that leaves the back stack
     * empty, the drawer is closed as well, since the main filter fragment was the last entry in
     * it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            mDrawerLayout.closeDrawer(drawerframeLayout);
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes mToolbarTitle. It reads the category,
     * brand, place and price range from the intent and shows the first list. It then builds the
     * four drawer fragments once with the current selection and registers this activity as each
     * one's listener.
     */
    private void init() {
        title = getIntent().getStringExtra("title");
        brand_id = getIntent().getStringExtra("brand_id");
        gc_id = getIntent().getStringExtra("gc_id");
        place_id = getIntent().getStringExtra("place_id");
        price_name = getIntent().getStringExtra("price_area");
        mToolbarTitle.setText(title);
        setCondition();
        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_frame, ProductListFragment.newInstance(mCondition));
        ft.commit();
        mFilterFragment = FilterFragment.newInstance(brand_id, brand_name, place_id, place_name,price_name);
        mBrandFragment = FilterBrandFragment.newInstance(gc_id, brand_id, brand_name);
        mPlaceFragment = FilterPlaceFragment.newInstance(gc_id, place_id, place_name);
        mPriceFragment = FilterPriceFragment.newInstance(price_name);
        mFilterFragment.setOnFilterListener(this);
        mBrandFragment.setOnFilterBrandListener(this);
        mPlaceFragment.setOnFilterPlaceListener(this);
        mPriceFragment.setOnFilterPriceListener(this);
    }

    /**
     * Rebuilds mCondition from scratch on every call, so it must be called after the fields change
     * and before a new ProductListFragment is made. place_id goes into the C_id slot. price_name
     * becomes a range: "全部" gives an empty range, "2000元以上" gives 2000-1000000, and any other name
     * has "元" removed, so "100-200元" becomes "100-200".
     */
    private void setCondition() {
        mCondition = new FilterCondition();
        mCondition.setGc_id(gc_id);
        mCondition.setBrand_id(brand_id);
        mCondition.setC_id(place_id);
        mCondition.setEvaluate_num(evaluate_num);
        mCondition.setNew_display(new_display);
        mCondition.setPrice(price);
        mCondition.setSales_num(sales_num);
        if(price_name.equals("全部")){
            mCondition.setPrice_area("");
        }else if(price_name.equals("2000元以上")){
            mCondition.setPrice_area("2000-1000000");
        }else{
            mCondition.setPrice_area(price_name.replace("元","").trim());
        }
    }

    @OnClick({R.id.back, R.id.list_ll_ranking, R.id.list_ll_sales, R.id.list_ll_price, R.id.list_ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.list_ll_ranking:  //排序
                // The checkbox text holds the current ranking label. It is passed to the window so
                // the window can mark that option as selected.
                String ranking = mCbRanking.getText().toString().trim();
                if (mRankWindow == null) {
                    mRankWindow = new RankingWindow(this, ranking);
                    mRankWindow.setOnRankingListener(this);
                } else {
                    mRankWindow.setSelected(ranking);
                }
                mRankWindow.showAsDropDown(topLayout);
                break;
            case R.id.list_ll_sales:  //销量
                // Sales sort clears the other sort keys before reloading the list. Unchecking
                // mCbPriceUp here means the next price click starts with ascending order.
                mCbSales.setChecked(true);
                mCbRanking.setChecked(false);
                mCbPrice.setChecked(false);
                mCbPriceUp.setChecked(false);
                sales_num = "desc";
                evaluate_num = "";
                new_display = "";
                price = "";
                setCondition();
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.list_frame, ProductListFragment.newInstance(mCondition));
                ft.commit();
                break;
            case R.id.list_ll_price:  //价格
                mCbPrice.setChecked(true);
                mCbRanking.setChecked(false);
                mCbSales.setChecked(false);
                // Each click flips the direction. An unchecked box becomes checked and sorts by
                // price ascending, and a second click sorts descending. The sales and ranking
                // actions uncheck this box, so the first price click after them always sorts
                // ascending.
                mCbPriceUp.setChecked(mCbPriceUp.isChecked() ? false : true);
                sales_num = "";
                evaluate_num = "";
                new_display = "";
                if(mCbPriceUp.isChecked()){
                    price = "asc";
                }else{
                    price = "desc";
                }
                setCondition();
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.list_frame, ProductListFragment.newInstance(mCondition));
                ft.commit();
                break;
            case R.id.list_ll_filter:  //筛选
                ft = getSupportFragmentManager().beginTransaction();
                // After the first open, the filter fragment stays added, so it is only shown
                // again, with onResume called directly to refresh it. The first open puts it on
                // the back stack, which onBackPressed relies on to close the drawer.
                if(mFilterFragment.isAdded()){
                    mFilterFragment.onResume();
                    ft.show(mFilterFragment);
                }else{
                    ft.add(R.id.drawer_fragment, mFilterFragment)
                            .addToBackStack(null)
                            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                }
                ft.commit();
                mDrawerLayout.openDrawer(drawerframeLayout);
                break;
        }
    }

    /**
     * Called by the filter fragment when the user applies the drawer choices. The sort keys are
     * kept, so the new list uses both the chosen filters and the current order.
     */
    @Override
    public void confirm(String brand_id, String brand_name, String place_id, String place_name,String price) {
        mDrawerLayout.closeDrawer(drawerframeLayout);
        mCbFilter.setChecked(true);
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.place_id = place_id;
        this.place_name = place_name;
        price_name = price;
        setCondition();
        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_frame, ProductListFragment.newInstance(mCondition));
        ft.commit();

    }

    /**
     * Opens the brand list over the main filter fragment. Arguments are set only before the first
     * add, because a fragment that is already added rejects setArguments. Later opens just show it
     * again.
     */
    @Override
    public void chooseBrand(String brand_id, String brand_name) {
        ft = getSupportFragmentManager().beginTransaction();
        if(mBrandFragment.isAdded()){
            mBrandFragment.onResume();
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id", gc_id);
            bundle.putString("brand_id", brand_id);
            bundle.putString("brand_name", brand_name);
            mBrandFragment.setArguments(bundle);
            ft.add(R.id.drawer_fragment, mBrandFragment)
                    .addToBackStack(null)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        ft.show(mBrandFragment);
        ft.hide(mFilterFragment);
        ft.commit();
    }

    /**
     * Same flow as chooseBrand, for the place list.
     */
    @Override
    public void choosePlace(String place_id, String place_name) {
        ft = getSupportFragmentManager().beginTransaction();
        if(mPlaceFragment.isAdded()){
            mPlaceFragment.onResume();
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id", gc_id);
            bundle.putString("place_id", place_id);
            bundle.putString("place_name", place_name);
            mPlaceFragment.setArguments(bundle);
            ft.add(R.id.drawer_fragment, mPlaceFragment)
                    .addToBackStack(null)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        ft.show(mPlaceFragment);
        ft.hide(mFilterFragment);
        ft.commit();
    }
    /**
     * Same flow for the price ranges; only the current price name is passed.
     */
    @Override
    public void choosePrice(String price) {
        ft = getSupportFragmentManager().beginTransaction();
        if(mPriceFragment.isAdded()){
            mPriceFragment.onResume();
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("price_name", price);
            mPriceFragment.setArguments(bundle);
            ft.add(R.id.drawer_fragment, mPriceFragment)
                    .addToBackStack(null)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        ft.show(mPriceFragment);
        ft.hide(mFilterFragment);
        ft.commit();
    }
    @Override
    public void close() {
        mDrawerLayout.closeDrawer(drawerframeLayout);
    }


    /**
     * Picks from the sub-fragments are only passed to the main filter fragment for display. The
     * list is not reloaded until confirm.
     */
    @Override
    public void getBrand(String brand_id, String brand) {
        mFilterFragment.onRefreshBrand(brand_id, brand);
    }

    @Override
    public void getPlace(String place_id, String place) {
        mFilterFragment.onRefreshPlace(place_id, place);
    }

    @Override
    public void getPrice(String price) {
        mFilterFragment.onRefreshPrice(price);
    }

    /**
     * Called by RankingWindow with the chosen label. A label matching neither new_first nor
     * comment_first leaves evaluate_num and new_display as they were, though sales and price are
     * still cleared.
     */
    @Override
    public void ranking(String ranking) {
        mCbRanking.setText(ranking);
        mCbRanking.setChecked(true);
        mCbPrice.setChecked(false);
        mCbSales.setChecked(false);
        mCbPriceUp.setChecked(false);
        sales_num = "";
        price = "";
        if(ranking.equals(getResources().getString(R.string.new_first))){
            evaluate_num = "";
            new_display = "desc ";
        }else if(ranking.equals(getResources().getString(R.string.comment_first))){
            evaluate_num = "desc ";
            new_display = "";
        }
        setCondition();
        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_frame, ProductListFragment.newInstance(mCondition));
        ft.commit();
    }
}
