/*
 * Builds the top of the home screen: a banner carousel sized to the screen width, plus four child
 * fragments placed into frames of the same layout, one of them the menu. onCreateView binds the
 * views, sizes the banner and creates the adapter and child fragments in init, then fetches banner
 * data. The network callback fills the list the adapter shows and starts auto-scrolling, and a
 * tapped banner comes back through bannerClick. The request carries this fragment as its tag so
 * onDestroyView can cancel it if it is still running.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.HomeBannerPageAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnBannerItemClickLitener;
import com.callano.taojiubao.model.BannerDetail;
import com.callano.taojiubao.model.BannerGson;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.NoBannerGson;
import com.callano.taojiubao.model.PagerItem;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ScreenUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeTopFrament extends BaseFragment implements OnBannerItemClickLitener{
    private View parentView;
    @Bind(R.id.banner_pager)
    InfiniteViewPager mBannerPager;
    @Bind(R.id.banner_indicator)
    CirclePageIndicator mBannerIndicator;
    @Bind(R.id.bannerlayout)
    LinearLayout mBannerlayout;
    private HomeBannerPageAdapter mPagerAdapter;
    private List<PagerItem> mBannerLists;
    /**
     * Handed on to the menu fragment inside init, so it must be set before onCreateView runs; a
     * later setOnProductListener call does not reach the menu already created.
     */
    private HomeMenuFragment.OnProductListener mOnProductListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_home_top, null);
        ButterKnife.bind(this, parentView);
        // Order matters: setBannerHeight and init use the views bound just above, and getBanner's
        // callback fills the list and adapter that init creates.
        setBannerHeight();
        init();
        getBanner();
        return parentView;
    }

    private void init() {
        mBannerLists = new ArrayList<>();
        mPagerAdapter = new HomeBannerPageAdapter(getActivity());
        mBannerPager.setAdapter(mPagerAdapter);
        // Sets an auto-scroll interval of 3000 ms; scrolling itself only starts once banner data
        // has arrived.
        mBannerPager.setAutoScrollTime(3000L);
        mBannerIndicator.setViewPager(mBannerPager);
        mPagerAdapter.setOnBannerItemClickLitener(this);
        // The four child fragments are added to frame ids inside this fragment's view through the
        // activity's fragment manager, in one transaction that commit schedules rather than runs
        // at once.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        HomeMenuFragment menuFragment = new HomeMenuFragment();
        menuFragment.setOnProductListener(mOnProductListener);
        ft.add(R.id.frame_menu, menuFragment);
        ft.add(R.id.frame_seckill, new SeckilFragment1());
        ft.add(R.id.frame_wine_bar, new WineBarFragment());
        ft.add(R.id.frame_wine_museum, new WineMuseumFragment());
        ft.commit();
    }
    private void setBannerHeight(){
        int width = ScreenUtils.getDisplayWidth(getActivity());
        // Height is a third of the width, truncated: a 1080-pixel-wide screen gives a 1080 x 356
        // banner (1080 * 0.33 = 356.4).
        int height = (int) (width * 0.33);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBannerlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels requests tagged with this fragment, such as the one from getBanner, so a request
        // still running is stopped once the view is gone.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
    }
    private void getBanner() {
        // Both callbacks dismiss the progress dialog, so it is hidden whether the request succeeds
        // or fails.
        showProgressDialog();
        Request getRequest = new Request.Builder()
                .get()
                .tag(this)
                .url("https://api.shop.example/api.php?s=Adv/topAdv")
                .build();
        DOkHttp.getInstance().getData4Server(getRequest, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                dismissProgressDialog();
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                mBannerlayout.setFocusable(true);
                // A code of "200" with at least one item maps each banner into a PagerItem in
                // order; an empty data list leaves the banner blank and not scrolling.
                if (baseGson.getCode().equals("200")) {
                    BannerGson result = JsonUtils.deserialize(response, BannerGson.class);
                    if (result.getData().size() != 0) {
                        List<BannerDetail> lists = result.getData();
                        int count = lists.size();
                        for (int i = 0; i < count; i++) {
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
                        // With one banner, swiping is turned off, so a reply with a single advert
                        // shows it fixed even though auto-scroll was started just above.
                        if (count == 1) {
                            mBannerPager.setPagingEnabled(false);
                        }
                    }
                } else if (baseGson.getMsg().equals("无广图给张默认图片")) {
                    NoBannerGson result = JsonUtils.deserialize(response, NoBannerGson.class);
                    NoBannerGson.NoBanner bannerDetail = result.getData().get(0);
                    PagerItem pagerItem = new PagerItem();
                    pagerItem.setImageUrl(bannerDetail.getDefault_content());
                    mBannerLists.add(pagerItem);
                    mPagerAdapter.setDataList(mBannerLists);
                    mBannerPager.startAutoScroll();
                    mBannerPager.setPagingEnabled(false);
                } else {
                    // Every other reply only shows the server message and leaves the banner empty.
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }
    @Override
    public void bannerClick(int position, PagerItem pagerItem) {
        openBanner(pagerItem);
    }

    /** 菜单〔分类〕: the host switches to the category tab. */
    public void setOnProductListener(HomeMenuFragment.OnProductListener onProductListener) {
        mOnProductListener = onProductListener;
    }
}
