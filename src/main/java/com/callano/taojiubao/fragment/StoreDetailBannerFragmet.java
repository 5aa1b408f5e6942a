/*
 * Shows a store's images in an auto-scrolling banner, with its intro text below, all taken from a
 * StoreDetailData passed in at creation. newInstance stores that object in the arguments, and
 * onCreate reads it back into detail. onCreateView binds the views, sizes the banner and fills it
 * in init, with no network request. Tapping the intro text opens a detail page for the same store
 * id.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ActivityDetailActivity;
import com.callano.taojiubao.adapter.HomeBannerPageAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnBannerItemClickLitener;
import com.callano.taojiubao.model.PagerItem;
import com.callano.taojiubao.model.StoreDetailData;
import com.callano.taojiubao.utils.ScreenUtils;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.callano.taojiubao.widget.banner.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailBannerFragmet extends BaseFragment implements OnBannerItemClickLitener {
    @Bind(R.id.banner_pager)
    InfiniteViewPager mBannerPager;
    @Bind(R.id.banner_indicator)
    CirclePageIndicator mBannerIndicator;
    @Bind(R.id.bannerlayout)
    LinearLayout mBannerlayout;
    @Bind(R.id.store_tv_produce)
    TextView mTvProduce;
    private View parentView;
    private HomeBannerPageAdapter mPagerAdapter;

    private List<PagerItem> mBannerLists;
    private StoreDetailData detail;

    /**
     * The only path shown that puts "detail" into the arguments, and onCreate reads it
     * unconditionally.
     */
    public static StoreDetailBannerFragmet newInstance(StoreDetailData detail) {
        StoreDetailBannerFragmet fragment = new StoreDetailBannerFragmet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.detail = (StoreDetailData) getArguments().getSerializable("detail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.store_banner_layout, null);
        ButterKnife.bind(this, parentView);
        // init relies on detail, which onCreate has already set because it runs before
        // onCreateView.
        setBannerHeight();
        init();
        return parentView;
    }


    private void init() {
        mBannerLists = new ArrayList<>();

        // Each image URL becomes a PagerItem with no name, id or link. An empty image list yields
        // an empty banner.
        int size = detail.getThum_imgs().size();
        List<String> imgs = detail.getThum_imgs();
        for (int i = 0; i < size; i++) {
            PagerItem pagerItem = new PagerItem();
            pagerItem.setImageUrl(imgs.get(i));
            mBannerLists.add(pagerItem);
        }

        // The intro is HTML, so it is parsed into styled text rather than shown raw.
        mTvProduce.setText(Html.fromHtml(detail.getJianjie()));

        mPagerAdapter = new HomeBannerPageAdapter(getActivity());
        mBannerPager.setAdapter(mPagerAdapter);
        mBannerPager.setAutoScrollTime(3 * 1000);
        mBannerIndicator.setViewPager(mBannerPager);

        mPagerAdapter.setDataList(mBannerLists);
        mBannerPager.startAutoScroll();

        mPagerAdapter.setOnBannerItemClickLitener(this);

    }

    private void setBannerHeight() {
        int width = ScreenUtils.getDisplayWidth(getActivity());
        // The height is 0.425 of the display width. A width of 1080 gives 1080 * 0.425 = 459.
        int height = (int) (width * 0.425);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBannerlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bannerClick(int position, PagerItem pagerItem) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any call tagged with this fragment before unbind clears the views.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    private void getBanner() {

    }

    @OnClick(R.id.store_tv_produce)
    public void onClick() {
        Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
        // The page URL ends in /id/ followed by the store id, so id 12 gives a URL ending in
        // /id/12. The title comes from a string resource.
        intent.putExtra("url", "https://shop.example/api.php?s=Article/hoteldetail/id/" + detail.getId());
        intent.putExtra("title", getResources().getString(R.string.store_detail));

        startActivity(intent);
    }
}
