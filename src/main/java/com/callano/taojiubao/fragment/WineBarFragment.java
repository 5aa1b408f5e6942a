/*
 * Fills a wine-bar page with one banner image, six cover images and a horizontal brand list, using
 * three server requests started when the view is created. Each response is first parsed as
 * BaseGson to check for code "200", then parsed again as its specific model. The single banner is
 * kept in banner and the cover entries in lists; the click handler reads both to choose which
 * activity to open and which extras to pass. Every request is tagged with the fragment, so
 * onDestroyView can cancel them all before the view fields are unbound.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.CouponActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.activity.WebDetailActivity;
import com.callano.taojiubao.adapter.HomeBrandAdapter1;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BannerData;
import com.callano.taojiubao.model.BannerDetail;
import com.callano.taojiubao.model.BannerGson;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.model.BrandGson;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;
import com.callano.taojiubao.widget.ScaleImageView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒吧
 */

public class WineBarFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.banner_img)
    ScaleImageView mBannerImg;

    @Bind(R.id.wine_iv_cover0)
    ScaleImageView mWineIvCover0;

    @Bind(R.id.wine_iv_cover1)
    ScaleImageView mWineIvCover1;

    @Bind(R.id.wine_iv_cover2)
    ScaleImageView mWineIvCover2;

    @Bind(R.id.wine_iv_cover3)
    ScaleImageView mWineIvCover3;

    @Bind(R.id.wine_iv_cover4)
    ScaleImageView mWineIvCover4;

    @Bind(R.id.wine_iv_cover5)
    ScaleImageView mWineIvCover5;

    private View parentView;
    /**
     * Starts empty from init() and is replaced as a whole by getBanners. Entry i supplies both the
     * image and the product id for cover i.
     */
    List<BannerDetail> lists;
    /**
     * Stays null until getSingleBanner succeeds. Until then, a click on the banner does nothing.
     */
    private BannerDetail banner=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout params are not taken from a
        // container.
        parentView = inflater.inflate(R.layout.fragment_wine, null);
        // Binding must happen before the requests below, because their callbacks write into the
        // bound image views and the recycler view.
        ButterKnife.bind(this, parentView);
        // init runs before getBanners so that lists is an empty list rather than null if a cover
        // is clicked before the response arrives.
        init();
        // The three requests run independently. Only getBanners shows the progress dialog, but the
        // failure callback here also calls dismissProgressDialog.
        getSingleBanner();
        getBanners();
        getBrand();
        return parentView;
    }

    private void init() {
        lists=new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call tagged with this fragment, which covers all three requests. It runs
        // before unbind nulls the view fields that their callbacks use.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.banner_img,R.id.wine_iv_cover0,R.id.wine_iv_cover1,R.id.wine_iv_cover2,R.id.wine_iv_cover3,R.id.wine_iv_cover4,R.id.wine_iv_cover5})
    public void onClick(View view) {
        // The outer catch swallows anything the switch throws, such as a null adv_type. A failed
        // click therefore never propagates.
        try{
            switch (view.getId()){
                case R.id.banner_img:
                    // The banner's adv_type selects the destination, and adv_url carries the id or
                    // address. For example, adv_type "2" with adv_url "88" opens
                    // ProductDetailActivity with extra id "88". An unrecognised type does nothing.
                    if (banner!=null){
                        if (banner.getAdv_type().equals("1")){//优惠券
                            // The coupon screen opens only when checkUserLogin returns true;
                            // otherwise the login screen opens instead.
                            if (Tools.checkUserLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), CouponActivity.class);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        }else if (banner.getAdv_type().equals("2")){//商品
                            Intent intent=new Intent(getActivity(), ProductDetailActivity.class);
                            try{
                                intent.putExtra("id",banner.getAdv_url());
                                startActivity(intent);
                            }catch (Exception e){

                            }
                        }else if (banner.getAdv_type().equals("3")){
                            // Type "3" treats adv_url as a store id, wrapped in a new CloudStore
                            // and passed under the "store" extra.
                            CloudStore store=new CloudStore();
                            store.setStoreId(banner.getAdv_url());
                            Intent intent=new Intent(getActivity(), StoreDetailActivity.class);
                            try{
                                intent.putExtra("store",store);
                                startActivity(intent);
                            }catch (Exception e){

                            }
                        }else if(banner.getAdv_type().equals("4")){//链接
                            Intent intent=new Intent(getActivity(), WebDetailActivity.class);
                            try{
                                intent.putExtra("url",banner.getAdv_url());
                                // The banner title is sent as both "title" and "desc".
                                intent.putExtra("title",banner.getAdv_title());
                                intent.putExtra("desc",banner.getAdv_title());
                                startActivity(intent);
                            }catch (Exception e){

                            }
                        }
                    }
                    break;
                case R.id.wine_iv_cover0:
                    // Cover n opens the product whose id is lists.get(n).getAdv_url(). If lists
                    // has fewer than n+1 entries (for instance it is still empty before getBanners
                    // answers), get throws, the catch swallows it, and the click does nothing.
                    Intent intent=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent.putExtra("id",lists.get(0).getAdv_url());
                        startActivity(intent);
                    }catch (Exception e){

                    }
                    break;
                case R.id.wine_iv_cover1:
                    Intent intent1=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent1.putExtra("id",lists.get(1).getAdv_url());
                        startActivity(intent1);
                    }catch (Exception e){

                    }
                    break;
                case R.id.wine_iv_cover2:
                    Intent intent2=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent2.putExtra("id",lists.get(2).getAdv_url());
                        startActivity(intent2);
                    }catch (Exception e){

                    }
                    break;
                case R.id.wine_iv_cover3:
                    Intent intent3=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent3.putExtra("id",lists.get(3).getAdv_url());
                        startActivity(intent3);
                    }catch (Exception e){

                    }
                    break;
                case R.id.wine_iv_cover4:
                    Intent intent4=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent4.putExtra("id",lists.get(4).getAdv_url());
                        startActivity(intent4);
                    }catch (Exception e){

                    }
                    break;
                case R.id.wine_iv_cover5:
                    Intent intent5=new Intent(getActivity(), ProductDetailActivity.class);
                    try{
                        intent5.putExtra("id",lists.get(5).getAdv_url());
                        startActivity(intent5);
                    }catch (Exception e){

                    }
                    break;

            }
        }catch (Exception e){

        }
    }

    private void getBrand() {
        // Posts an empty form body. The failure callback is empty, so a network error leaves the
        // brand list unfilled without any message.
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getIndexBrand")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                // Logs the raw response at error level under a fixed tag.
                Log.e("获取葡萄酒品牌",response);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    // The code check must pass before the second parse as BrandGson. An empty
                    // brand list skips initBusinessItem, so the recycler view keeps no adapter.
                    if (baseGson.getCode().equals("200")) {
                        BrandGson result = JsonUtils.deserialize(response, BrandGson.class);
                        if (result.getResponse().size() != 0) {
                            List<BrandData> brandList = result.getResponse();
                            initBusinessItem(brandList);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds a new adapter and horizontal layout manager on each call, replacing whatever the
     * recycler view held before.
     */
    private void initBusinessItem(List<BrandData> mLists) {
        final HomeBrandAdapter1 mAdapter = new HomeBrandAdapter1(mLists, getActivity());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read from the adapter at click time, so the id and name match the
                // list the adapter holds.
                String id=mAdapter.getItem(position).getBrand_id();
                Intent intent=new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("brand_id",id);
                // Only the brand filter is set. The gc_id, place_id and price_area extras carry
                // fixed values for the other filters of ProductListActivity.
                intent.putExtra("gc_id","");
                intent.putExtra("title",mAdapter.getItem(position).getBrand_name());
                intent.putExtra("place_id","0");
                intent.putExtra("price_area","全部");
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the single banner with a GET. On code "200" it stores the banner and loads its
     * image; otherwise it shows the server's msg.
     */
    private void getSingleBanner() {
        Request request=new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/getOneAdv")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        BannerData result = JsonUtils.deserialize(response, BannerData.class);
                        // banner is assigned before the image load, so the banner is clickable
                        // even if its image never appears.
                        banner=result.getResponse();
                        ImageLoadProxy.displayImageWithLoadingPicture(result.getResponse().getAdv_img(), mBannerImg, R.drawable.default_load_img);
                    }else{
                        ToastUtil.Short(baseGson.getMsg());
                    }
                }catch (Exception e){
                    // Any parse or access error, including a missing response object, is reported
                    // as a network anomaly.
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    private void getBanners() {
        // The dialog is shown before sending and is dismissed in both the failure and response
        // callbacks.
        showProgressDialog();
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/getJiuAdv")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                // Dismissing before parsing means the dialog closes even when the body is
                // malformed.
                dismissProgressDialog();
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        BannerGson result = JsonUtils.deserialize(response, BannerGson.class);
                        // lists is replaced wholesale, and the next lines assume it has at least
                        // six entries. With only five, covers 0 to 4 load, then get(5) throws into
                        // the empty catch, leaving cover 5 unchanged and showing no message.
                        lists=result.getData();
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(0).getAdv_img(), mWineIvCover0, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(1).getAdv_img(), mWineIvCover1, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(2).getAdv_img(), mWineIvCover2, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(3).getAdv_img(), mWineIvCover3, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(4).getAdv_img(), mWineIvCover4, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(5).getAdv_img(), mWineIvCover5, R.drawable.default_load_img);
                    }else{
                        ToastUtil.Short(baseGson.getMsg());
                    }
                }catch (Exception e){

                }
            }
        });
    }
}
