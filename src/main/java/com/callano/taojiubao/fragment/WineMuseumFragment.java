/*
 * Shows a screen with one banner, four cover images and a horizontal brand row, each filled from
 * its own server request. onCreateView inflates and binds the layout, then fires three requests:
 * single banner, cover list and brand list. All three are tagged with this fragment so
 * onDestroyView can cancel them together. Replies store the banner in banner and the covers in
 * lists, which onClick later reads to choose the screen to open; brand data goes straight into a
 * new adapter whose item taps open a product list. Until a reply arrives those fields hold null
 * and an empty list, and taps on them do nothing.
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

public class WineMuseumFragment extends BaseFragment {

    @Bind(R.id.banner_img)
    ScaleImageView mBannerImg;

    @Bind(R.id.wine_museum_iv_cover0)
    ScaleImageView mWineMuseumIvCover0;
    @Bind(R.id.wine_museum_iv_cover1)
    ScaleImageView mWineMuseumIvCover1;
    @Bind(R.id.wine_museum_iv_cover2)
    ScaleImageView mWineMuseumIvCover2;
    @Bind(R.id.wine_museum_iv_cover3)
    ScaleImageView mWineMuseumIvCover3;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Cover entries by position: index 0 to 3 match covers 0 to 3. Starts empty in init and is
     * replaced whole by the getBanners reply.
     */
    List<BannerDetail> lists;

    private View parentView;

    /**
     * Null until getSingleBanner succeeds; onClick ignores banner taps while it is null.
     */
    private BannerDetail banner=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // container.
        parentView = inflater.inflate(R.layout.fragment_wine_museum, null);
        // Binding must come before the requests below, since their replies write into the bound
        // image views.
        ButterKnife.bind(this, parentView);

        // Runs before any request so that lists is a non-null empty list if a cover is tapped
        // early.
        init();

        getSingleBanner();
        getBanners();
        getBrand();


        return parentView;
    }

    /**
     * 初始化
     */
    private void init() {
        lists = new ArrayList<>();
    }


    /**
     * 销毁view,和view相关的东西都可以停啦
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request here is tagged with this fragment, so cancelling by that tag stops all
        // three. This comes before unbind, which nulls the view fields that the replies write to.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    private void getBrand() {
        // The POST carries an empty form body; no parameters are sent.
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getIndexYangBrand")
                .build();
        // A network failure here is ignored, so the brand row stays empty without any message to
        // the user.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                Log.e("获取葡萄酒品牌", response);
                // A non-200 code leaves the list unset; a reply that cannot be read is told.
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        BrandGson result = JsonUtils.deserialize(response, BrandGson.class);
                        // An empty brand array skips initBusinessItem, so the recycler view gets
                        // no adapter and shows nothing.
                        if (result.getResponse().size() != 0) {
                            List<BrandData> brandList = result.getResponse();
                            initBusinessItem(brandList);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * 初始化品牌Item
     */
    private void initBusinessItem(final List<BrandData> mLists) {
        // Each call builds a fresh adapter and layout manager. The click listener reads items back
        // from the adapter by position rather than from mLists.
        final HomeBrandAdapter1 mAdapter = new HomeBrandAdapter1(mLists, getActivity());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = mAdapter.getItem(position).getBrand_id();
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("brand_id", id);
                // Only brand_id and title vary per item; the other three extras are fixed values
                // sent for every brand.
                intent.putExtra("gc_id", "");
                intent.putExtra("title", mAdapter.getItem(position).getBrand_name());
                intent.putExtra("place_id","0");
                intent.putExtra("price_area","全部");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.banner_img, R.id.wine_museum_iv_cover0, R.id.wine_museum_iv_cover1, R.id.wine_museum_iv_cover2, R.id.wine_museum_iv_cover3})
    public void onClick(View view) {

        // Any exception in the branches below is swallowed. So a cover tap before getBanners has
        // filled lists, or a banner with a null adv_type, opens nothing.
        try {
            Intent intent=null;
            switch(view.getId()){

                case R.id.banner_img:
                    if(banner!=null){
                        // adv_type picks the target. 1 opens coupons, or the login screen when not
                        // signed in; 2 opens a product with adv_url as its id; 3 opens a store
                        // whose id is adv_url; 4 opens a web page at adv_url. Any other value does
                        // nothing.
                        if(banner.getAdv_type().equals("1")){
                            if (Tools.checkUserLogin(getActivity())) { //检查是否已登录
                                intent = new Intent(getActivity(), CouponActivity.class);
                                startActivity(intent);
                            } else {
                                intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }else if(banner.getAdv_type().equals("2")){
                            intent = new Intent(getActivity(), ProductDetailActivity.class);
                            intent.putExtra("id", banner.getAdv_url());
                            startActivity(intent);
                        }else if (banner.getAdv_type().equals("3")){
                            // StoreDetailActivity is handed a CloudStore holding only the store
                            // id, passed as a whole object extra.
                            CloudStore store= new CloudStore();
                            store.setStoreId(banner.getAdv_url());
                            intent = new Intent(getActivity(), StoreDetailActivity.class);
                            intent.putExtra("store", store);
                            startActivity(intent);
                        }else if(banner.getAdv_type().equals("4")){
                            intent = new Intent(getActivity(), WebDetailActivity.class);
                            intent.putExtra("url", banner.getAdv_url());
                            intent.putExtra("title", banner.getAdv_title());
                            // The banner title is sent as both the title and desc extras.
                            intent.putExtra("desc", banner.getAdv_title());
                            startActivity(intent);
                        }
                    }
                    break;
                // Cover n reads lists entry n, so each cover relies on getBanners having stored at
                // least n+1 entries.
                case R.id.wine_museum_iv_cover0:
                    intent= new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("id",lists.get(0).getAdv_url());
                    startActivity(intent);

                    break;
                case R.id.wine_museum_iv_cover1:
                    intent= new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("id",lists.get(1).getAdv_url());
                    startActivity(intent);

                    break;
                case R.id.wine_museum_iv_cover2:
                    intent= new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("id",lists.get(2).getAdv_url());
                    startActivity(intent);

                    break;
                case R.id.wine_museum_iv_cover3:
                    intent= new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("id",lists.get(3).getAdv_url());
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取单个广告
     */
    private void getSingleBanner() {

        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/getTwoAdv")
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
                    // The code is compared as the string "200"; any other code shows the server's
                    // msg text instead.
                    if (baseGson.getCode().equals("200")) {

                        // The reply is parsed twice: first as BaseGson for code and msg, then as
                        // BannerData for the payload.
                        BannerData result = JsonUtils.deserialize(response, BannerData.class);
                        // banner is set before the image load starts, so a banner tap is handled
                        // once this line runs, whether or not the picture has appeared.
                        banner=result.getResponse();
                        ImageLoadProxy.displayImageWithLoadingPicture(result.getResponse().getAdv_img(), mBannerImg, R.drawable.default_load_img);

                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }


    /**
     * 获取广告
     */
    private void getBanners() {
        // Only this request shows the progress dialog. Both callbacks dismiss it, and the reply
        // path does so before parsing, so a parse error cannot leave it on screen.
        showProgressDialog();
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://shop.example/api.php?s=Adv/getYangJiuAdv")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                dismissProgressDialog();
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {

                        BannerGson result = JsonUtils.deserialize(response, BannerGson.class);
                        // lists is replaced by the parsed data, not appended to.
                        lists = result.getData();

                        // Exactly the first four entries are shown, one per cover. With fewer than
                        // four, the get throws inside the try, leaving the remaining covers
                        // unloaded with no message. Entries past the fourth are never displayed.
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(0).getAdv_img(), mWineMuseumIvCover0, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(1).getAdv_img(), mWineMuseumIvCover1, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(2).getAdv_img(), mWineMuseumIvCover2, R.drawable.default_load_img);
                        ImageLoadProxy.displayImageWithLoadingPicture(lists.get(3).getAdv_img(), mWineMuseumIvCover3, R.drawable.default_load_img);

                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });

    }
}
