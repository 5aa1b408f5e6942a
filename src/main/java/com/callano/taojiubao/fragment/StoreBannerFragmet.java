/*
 * Shows an auto-scrolling image banner filled from a single GET request. onCreateView binds the
 * views and sizes the banner to the screen width. init then wires the adapter, pager and
 * indicator, and getBanner starts the request. The response handler turns the server's entries
 * into PagerItem objects in mBannerLists and hands them to the shared adapter, or falls back to
 * one default picture. The request is tagged with the fragment so onDestroyView can cancel it
 * before the bound views are released.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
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

public class StoreBannerFragmet extends BaseFragment implements OnBannerItemClickLitener{
    @Bind(R.id.banner_pager)
    InfiniteViewPager mBannerPager;
    @Bind(R.id.banner_indicator)
    CirclePageIndicator mBannerIndicator;
    @Bind(R.id.bannerlayout)
    LinearLayout mBannerlayout;
    private View parentView;
    private HomeBannerPageAdapter mPagerAdapter;

    /**
     * Created in init and filled only by the response handler, which appends items and never
     * clears the list.
     */
    private List<PagerItem> mBannerLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.home_banner_layout, null);
        ButterKnife.bind(this, parentView);
        // The order matters: setBannerHeight and init both use fields set by ButterKnife.bind.
        // getBanner comes last because its callback writes into mBannerLists and mPagerAdapter,
        // which init creates.
        setBannerHeight();
        init();
        getBanner();
        return parentView;
    }


    private void init() {
        mBannerLists = new ArrayList<>();

        mPagerAdapter = new HomeBannerPageAdapter(getActivity());
        mBannerPager.setAdapter(mPagerAdapter);
        mBannerPager.setAutoScrollTime(3 * 1000);
        mBannerIndicator.setViewPager(mBannerPager);
        mPagerAdapter.setOnBannerItemClickLitener(this);

    }

    /**
     * The height is 0.48 of the display width, truncated to an int. For a width of 1080 that is
     * 1080 * 0.48 = 518.4, so 518.
     */
    private void setBannerHeight(){
        int width = ScreenUtils.getDisplayWidth(getActivity());
        int height = (int) (width * 0.48);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBannerlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bannerClick(int position, PagerItem pagerItem) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still tagged with this fragment before unbind nulls the views its
        // callback would touch.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    private void getBanner(){
        showProgressDialog();
        // Tagged with this fragment so the cancel in onDestroyView can find the call.
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/topAdv")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                dismissProgressDialog();
                // The body is parsed twice: first as BaseGson to read the code and message, then
                // as the type that fits that code.
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);

                mBannerlayout.setFocusable(true);

                if (baseGson.getCode().equals("200")){
                    BannerGson bannerGson = JsonUtils.deserialize(response, BannerGson.class);
                    // A 200 code with an empty data list leaves the banner empty.
                    if (bannerGson.getData().size()!=0){
                        List<BannerDetail> listDatas = bannerGson.getData();
                        int count = listDatas.size();
                        for (int i = 0 ; i < count ; i++){
                            BannerDetail bannerDetail = listDatas.get(i);
                            PagerItem pagerItem = new PagerItem();
                            pagerItem.setImageUrl(bannerDetail.getAdv_img());
                            pagerItem.setName(bannerDetail.getAdv_title());
                            pagerItem.setId(bannerDetail.getAdv_title());
                            pagerItem.setWebUrl(bannerDetail.getAdv_url());
                            mBannerLists.add(pagerItem);
                        }
                        mPagerAdapter.setDataList(mBannerLists);
                        mBannerPager.startAutoScroll();

                        // With a single entry swiping is turned off, though auto scroll has still
                        // been started.
                        if (count == 1){
                            mBannerPager.setPagingEnabled(false);
                        }
                    }
                }else{
                    // Only this exact message string selects the default-picture branch. Any other
                    // non-200 message is shown as a toast.
                    if(baseGson.getMsg().equals("无广图给张默认图片")){
                        NoBannerGson bannerGson = JsonUtils.deserialize(response, NoBannerGson.class);

                        // Only the first default entry is used, and it supplies just an image URL
                        // with no name, id or link.
                        NoBannerGson.NoBanner data = bannerGson.getData().get(0);

                        PagerItem pagerItem = new PagerItem();
                        pagerItem.setImageUrl(data.getDefault_content());
                        mBannerLists.add(pagerItem);
                        mPagerAdapter.setDataList(mBannerLists);
                        mBannerPager.startAutoScroll();
                        // There is only one default picture, so swiping is turned off as in the
                        // single-entry case.
                        mBannerPager.setPagingEnabled(false);
                    }else{
                        ToastUtil.Short(baseGson.getMsg());
                    }
                }


            }
        });
    }
}
