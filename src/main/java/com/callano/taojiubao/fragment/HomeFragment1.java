/*
 * Builds the home screen. onCreateView inflates the layout, binds the view fields, sizes the
 * banner from the screen width and sets up the banner pager. It also adds the section child
 * fragments, makes the toolbar fade in as the page scrolls, and starts the banner and coupon
 * requests. Every request is tagged with this fragment so onDestroyView can cancel any still
 * running before the view fields are cleared. Sort taps, whether from the sorts button or the menu
 * section, go to the OnSortListener that the host sets.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.SearchActivity;
import com.callano.taojiubao.adapter.HomeBannerPageAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.listeners.OnBannerItemClickLitener;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BannerDetail;
import com.callano.taojiubao.model.BannerGson;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.HomeCouponGson;
import com.callano.taojiubao.model.NoBannerGson;
import com.callano.taojiubao.model.PagerItem;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ScreenUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.callano.taojiubao.widget.CouponWindow;
import com.callano.taojiubao.widget.GradationScrollView;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 淘就宝 首页
 */
public class HomeFragment1 extends BaseFragment implements OnBannerItemClickLitener, OnItemClickLitener {

    /**
     * These six fields are filled by the generated binder in ButterKnife.bind and set to null by
     * ButterKnife.unbind, so they are only usable between onCreateView and onDestroyView.
     */
    @Bind(R.id.toolbar_behavior)
    Toolbar mToolbar;
    @Bind(R.id.banner_pager)
    InfiniteViewPager mBannerPager;
    @Bind(R.id.banner_indicator)
    CirclePageIndicator mBannerIndicator;
    @Bind(R.id.bannerlayout)
    LinearLayout mBannerlayout;
    @Bind(R.id.home_tv_address)
    TextView mHomeTvAddress;
    @Bind(R.id.scrollView)
    GradationScrollView scrollview;

    private View parentView;
    /**
     * Banner height in pixels, read once in the global layout callback. It stays 0 until that
     * callback has run.
     */
    private int height;
    /**
     * Created fresh in init on each view creation and only appended to when the banner response
     * arrives.
     */
    private List<PagerItem> mBannerLists;
    private HomeBannerPageAdapter mPagerAdapter;

    /**
     * May be null, in which case sort taps do nothing.
     */
    private OnSortListener mOnSortListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_home1, null);
        // Binding must come before the calls below, because each of them uses the bound view
        // fields.
        ButterKnife.bind(this, parentView);

        setBannerHeight();
        init();
        initListeners();

        getBanner();
        getMenuItem();
        getCoupon();

        return parentView;
    }

    private void init() {

        // Starting fully transparent matches what the scroll listener sets at y <= 0, so the
        // toolbar looks the same before and after the first scroll event.
        mToolbar.getBackground().setAlpha(0);

        mBannerLists=new ArrayList<>();
        mPagerAdapter = new HomeBannerPageAdapter(getActivity());
        mBannerPager.setAdapter(mPagerAdapter);
        mBannerPager.setAutoScrollTime(3000);
        mBannerIndicator.setViewPager(mBannerPager);
        // Banner taps come back to this fragment through bannerClick.
        mPagerAdapter.setOnBannerItemClickLitener(this);

        /**
         * 添加 梅花，专场，套餐，秒杀...
         */
        FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();

        HomeMenuFragment menuFragment=new HomeMenuFragment();
        // A product tap in the menu section is handled the same way as the sorts button: it is
        // forwarded to mOnSortListener if one is set.
        menuFragment.setOnProductListener(new HomeMenuFragment.OnProductListener() {
            @Override
            public void onClickProduct() {
                if (mOnSortListener!=null){
                    mOnSortListener.onClickSort();
                }
            }
        });
        // Each section fragment goes into its own container in fragment_home1, through the
        // activity's fragment manager, in a single transaction.
        ft.add(R.id.frame_menu,menuFragment);
        ft.add(R.id.frame_special,new SpecialFragment());
        ft.add(R.id.frame_package,new PackageFragment());
        ft.add(R.id.frame_seckill,new SeckillFragment());
        ft.add(R.id.frame_explosion,new HomeBrandFragment());
        ft.add(R.id.frame_new,new RecommendFragment());
        ft.add(R.id.frame_hot,new HotFragment());
        ft.commit();

    }

    private void setBannerHeight() {
        int width = ScreenUtils.getDisplayWidth(getActivity());
        // The banner is kept at 0.48 of the screen width, e.g. 1080 px wide gives (int) 518.4 =
        // 518 px high.
        int height = (int) (width * 0.48);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBannerlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read each time the fragment resumes, so the address text shows whatever city
        // LocationInfoXML holds at that moment.
        mHomeTvAddress.setText(LocationInfoXML.getInstance(getActivity()).getCityName());
    }

    private void initListeners() {
        // The banner's real height is known only after layout, so the scroll listener is
        // registered from the first global layout pass and not directly.
        ViewTreeObserver vto = mBannerlayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mToolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mBannerlayout.getHeight();

                scrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // With the banner height at 0, the middle branch can never be taken,
                        // because y > 0 and y <= 0 cannot both hold. So the division below never
                        // divides by zero.
                        if (y <= 0) {
                            mToolbar.getBackground().setAlpha(0);//在顶部，标题栏背景完全透明
                        } else if (y > 0 && y <= height) {
                            // Alpha grows linearly over the banner's height, e.g. height 518 and y
                            // 259 give scale 0.5, alpha 127.5, set as 127. Past the banner the
                            // toolbar is fully opaque.
                            float scale = (float) y / height;
                            float alpha = (255 * scale);
                            mToolbar.getBackground().setAlpha((int) alpha);
                        } else {
                            mToolbar.getBackground().setAlpha(255);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment, so their callbacks do not touch views that
        // the next line sets to null.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);// 页面销毁取消引用页面网络请求
        ButterKnife.unbind(this);
    }

    /**
     * 点击banner图
     */
    @Override
    public void bannerClick(int position, PagerItem pagerItem) {
        openBanner(pagerItem);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick({R.id.home_tv_address, R.id.home_tv_sorts, R.id.home_ll_search})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_tv_address:
                intent = new Intent(getActivity(), ChooseCityActivity.class);
                // The chosen city screen receives the current address text, trimmed, under the key
                // "city".
                intent.putExtra("city", mHomeTvAddress.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.home_tv_sorts:
                if (mOnSortListener!=null){
                    mOnSortListener.onClickSort();
                }
                break;
            case R.id.home_ll_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取首页轮播图
     */
    private void getBanner() {

        // Both branches of the callback dismiss this dialog, on failure and on any parsed
        // response.
        showProgressDialog();

        Request request = new Request.Builder().get().tag(this).url("https://api.shop.example/api.php?s=Adv/topAdv").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();// 解除加载loading动画
                ToastUtil.Short(R.string.network_anomaly);// 网络异常
            }

            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                dismissProgressDialog();// 解除加载loading动画
                // The body is parsed twice: first as BaseGson to read code and msg, then as the
                // specific type picked by those values.
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                mBannerlayout.setFocusable(true);
                if (baseGson.getCode().equals("200")) {
                    BannerGson result = JsonUtils.deserialize(response, BannerGson.class);
                    // Each BannerDetail becomes one PagerItem, and the adapter gets the whole list
                    // at once. Three banners give three pages with swiping left on.
                    if (result.getData().size() != 0) {
                        List<BannerDetail> lists = result.getData();
                        int count = lists.size();// banner图 个数
                        for (int i=0; i < count; i++) {
                            BannerDetail bannerDetail = lists.get(i);
                            PagerItem pagerItem = new PagerItem();
                            pagerItem.setImageUrl(bannerDetail.getAdv_img());
                            pagerItem.setName(bannerDetail.getAdv_title());
                            pagerItem.setId(bannerDetail.getAdv_title());
                            pagerItem.setWebUrl(bannerDetail.getAdv_url());
                            pagerItem.setAdv_type(bannerDetail.getAdv_type());
                            mBannerLists.add(pagerItem);
                        }
                        mPagerAdapter.setDataList(mBannerLists);
                        mBannerPager.startAutoScroll();
                        // With a single banner, swiping is switched off so the pager cannot be
                        // dragged around one page.
                        if (count == 1) {
                            mBannerPager.setPagingEnabled(false);// 禁用事件滑动
                        }
                    }
                } else if (baseGson.getMsg().equals("无广图给张默认图片")){
                    // When the message equals this fixed text, only the first data element is
                    // used, as a single default image with swiping off.
                    NoBannerGson result = JsonUtils.deserialize(response, NoBannerGson.class);
                    NoBannerGson.NoBanner bannerDetail = result.getData().get(0);
                    PagerItem pagerItem = new PagerItem();
                    pagerItem.setImageUrl(bannerDetail.getDefault_content());
                    mBannerLists.add(pagerItem);
                    mPagerAdapter.setDataList(mBannerLists);
                    mBannerPager.startAutoScroll();
                    mBannerPager.setPagingEnabled(false);// 禁用事件滑动
                }else{
                    // Any other code shows the server message as a toast.
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }

    /**
     * 首页优惠券：登录用户有可领的优惠券时弹出，点领取后领到账户
     */
    private void getCoupon() {
        // Without a logged-in user no request is sent, so no coupon popup can appear.
        if (!Tools.checkUserLogin(getActivity())) {
            return;
        }
        // A network failure is ignored without any message, because the popup is optional.
        RequestBody body = new FormEncodingBuilder()
                .add("token", UserInfoXML.getInstance(getActivity()).getToken())
                .build();
        Request request = new Request.Builder().post(body).tag(this).url(URL.GET_HOME_COUPON).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                HomeCouponGson result = JsonUtils.deserialize(response, HomeCouponGson.class);
                // Only code "200" shows the popup. Any other code shows nothing.
                if ("200".equals(result.getCode())) {
                    final String id = result.getResponse().getId();
                    CouponWindow couponWindow = new CouponWindow(getActivity(), result.getResponse().getMoney());
                    couponWindow.setOnReceiveCouponListener(new CouponWindow.OnReceiveCouponListener() {
                        @Override
                        public void onReceive() {
                            receiveCoupon(id);
                        }
                    });
                    // The popup is centred over this fragment's root view, and claiming passes the
                    // coupon id captured from the response to receiveCoupon.
                    couponWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * 领取首页优惠券
     */
    private void receiveCoupon(String id) {
        RequestBody body = new FormEncodingBuilder()
                .add("token", UserInfoXML.getInstance(getActivity()).getToken())
                .add("id", id)
                .build();
        Request request = new Request.Builder().post(body).tag(this).url(URL.RECEIVE_HOME_COUPON).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);// 网络异常
            }

            @Override
            public void onResponse(String response) {
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                // Code "-1" opens the login screen. Any other code, success or not, shows the
                // server's message.
                if ("-1".equals(baseGson.getCode())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }

    /**
     * TODO 获取首页〔梅花〕按钮
     */
    private void getMenuItem() {

    }

    /**
     * 点击分类
     */
    public interface OnSortListener {
        void onClickSort();

    }

    /**
     * Called by the host to receive sort taps from both the sorts button and the menu section.
     * Passing null turns them off.
     */
    public void setOnSortListener(OnSortListener onSortListener) {
        this.mOnSortListener = onSortListener;
    }
}
