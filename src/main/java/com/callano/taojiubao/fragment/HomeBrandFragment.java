/*
 * Builds a home section with a large banner image, three fixed product cards and a grid of brands.
 * When the view is created it starts three OkHttp requests through DOkHttp, all tagged with this
 * fragment. Each response is parsed as BaseGson to check for code "200" and then parsed again into
 * its full model. The banner URL goes into mHotImg, the first three products fill the three card
 * slots and are kept in mProductList for taps, and brands fill a five-column grid. Card taps open
 * ProductDetailActivity and brand taps open ProductListActivity. onDestroyView cancels the tagged
 * requests before unbinding the views that the callbacks write into.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.adapter.HomeBrandAdapter1;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BannerData;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.model.BrandGson;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyGridLayoutManager;
import com.callano.taojiubao.widget.ScaleImageView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeBrandFragment extends BaseFragment {

    private View parentView;

    @Bind(R.id.explosion_img)
    ImageView mHotImg;

    @Bind(R.id.explosion_recyclerview)
    RecyclerView hotRecycleview;

    // 产品1
    @Bind(R.id.list_iv_cover)
    ScaleImageView mIvCover0;
    @Bind(R.id.explosion_tv_title0)
    TextView mTvTitle0;
    @Bind(R.id.explosion_tv_price0)
    TextView mTvPrice0;
    @Bind(R.id.explosion_tv_original_price0)
    TextView mTvOriginalPrice0;


    // 产品2
    @Bind(R.id.explosion_iv_cover1)
    ScaleImageView mIvCover1;
    @Bind(R.id.explosion_tv_title1)
    TextView mTvTitle1;
    @Bind(R.id.explosion_tv_price1)
    TextView mTvPrice1;
    @Bind(R.id.explosion_tv_original_price1)
    TextView mTvOriginalPrice1;

    // 产品3
    @Bind(R.id.explosion_iv_cover2)
    ScaleImageView mIvCover2;
    @Bind(R.id.explosion_tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.explosion_tv_price2)
    TextView mTvPrice2;
    @Bind(R.id.explosion_tv_original_price2)
    TextView mTvOriginalPrice2;


    /**
     * Empty until getProduct's response replaces it. onClick reads indexes 0 to 2, so a tap before
     * data arrives throws inside onClick's try and does nothing.
     */
    private List<ProductData> mProductList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_explosion, null);
        ButterKnife.bind(this, parentView);
        // The three requests are independent. The order of these calls does not set the order in
        // which their callbacks run.
        getHotBanner();
        getProduct();
        getRecommend();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment before ButterKnife nulls the views, so
        // late responses do not reach the cleared fields.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.explosion_img})
    public void onClick() {

    }


    // 获取首页爆款大图
    private void getHotBanner() {
        // The tag(this) call is what lets onDestroyView cancel this request.
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url("https://api.example/api.php?s=Adv/baoAdv")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                // BaseGson reads only the code and msg fields. The body is parsed again as
                // BannerData only when the code is "200".
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                try {
                    if (baseGson.getCode().equals("200")) {
                        BannerData bannerdata = JsonUtils.deserialize(response, BannerData.class);
                        ImageLoadProxy.displayImageWithLoadingPicture(bannerdata.getResponse().getAdv_img(), mHotImg, R.drawable.default_load_img);
                    } else {
                        // When the code is not "200", the server's msg is shown as a toast and the
                        // banner keeps its current image.
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    // 获取爆款产品
    private void getProduct() {
        // An empty form body, so this POST sends no parameters.
        RequestBody body = new FormEncodingBuilder().build();
        Request request = new Request.Builder().post(body)
                .tag(this)
                .url("https://api.example/api.php?s=Goods/getIsBaoGoods")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取首页爆款", response);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        HotGson productGson = JsonUtils.deserialize(response, HotGson.class);
                        // An empty response list leaves mProductList and the three cards
                        // unchanged.
                        if (productGson.getResponse().size() != 0) {
                            // The list is replaced, not merged. Card n and row n in onClick both
                            // refer to mProductList.get(n).
                            mProductList = productGson.getResponse();
                            initView(mProductList);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    // 设置数据
    private void initView(List<ProductData> product) {
        // 产品1
        if (product.get(0) != null) {
            // Slot 0 maps to mIvCover0 and the "0" text views. If the list holds only two
            // products, get(2) throws, the exception reaches getProduct's catch, and the third
            // card keeps its layout defaults.
            ImageLoadProxy.displayImageWithLoadingPicture(product.get(0).getThum_img(), mIvCover0, R.drawable.default_load_img);
            mTvTitle0.setText(product.get(0).getG_name());
            // Both prices get a "￥" prefix: a g_costprice of 99 shows "￥99". The cost price goes
            // in the price view and the market price in the original-price view.
            mTvPrice0.setText("￥" + product.get(0).getG_costprice());
            mTvOriginalPrice0.setText("￥" + product.get(0).getG_marketprice());
        }

        // 产品2
        if (product.get(1) != null) {
            ImageLoadProxy.displayImageWithLoadingPicture(product.get(1).getThum_img(), mIvCover1, R.drawable.default_load_img);
            mTvTitle1.setText(product.get(1).getG_name());
            mTvPrice1.setText("￥" + product.get(1).getG_costprice());
            mTvOriginalPrice1.setText("￥" + product.get(1).getG_marketprice());
        }

        // 产品3
        if (product.get(2) != null) {
            ImageLoadProxy.displayImageWithLoadingPicture(product.get(2).getThum_img(), mIvCover2, R.drawable.default_load_img);
            mTvTitle2.setText(product.get(2).getG_name());
            mTvPrice2.setText("￥" + product.get(2).getG_costprice());
            mTvOriginalPrice2.setText("￥" + product.get(2).getG_marketprice());
        }
    }

    // 获取首页品牌
    private void getRecommend() {
        RequestBody body = new FormEncodingBuilder().build();
        Request request = new Request.Builder().post(body)
                .tag(this)
                .url("https://api.example/api.php?s=Goods/getIndexBrand")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Log.e("获取首页精品推荐", response);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        BrandGson brandGson = JsonUtils.deserialize(response, BrandGson.class);
                        // An empty brand list leaves the grid without an adapter.
                        if (brandGson.getResponse().size() != 0) {
                            List<BrandData> brandList = brandGson.getResponse();
                            initBusinessItem(brandList);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    // 设置品牌数据
    private void initBusinessItem(List<BrandData> mLists) {

        // The adapter is final so the anonymous listener below can read items from it.
        final HomeBrandAdapter1 mAdapter = new HomeBrandAdapter1(mLists, getActivity());
        // The grid has five columns. For example, 12 brands lay out as rows of 5, 5 and 2.
        hotRecycleview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 5));

        hotRecycleview.setAdapter(mAdapter);
        // 点击品牌item，进入品牌商品列表页面
        mAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                String brand_id = mAdapter.getItem(position).getBrand_id();
                Intent mIntent = new Intent(getActivity(), ProductListActivity.class);
                mIntent.putExtra("brand_id", brand_id);
                // These extras fix the list screen's filters: no category, place "0", and the
                // price area "全部", the same label FilterPriceFragment puts at its index 0.
                mIntent.putExtra("gc_id", "");
                mIntent.putExtra("title", mAdapter.getItem(position).getBrand_name());
                mIntent.putExtra("place_id", "0");
                mIntent.putExtra("price_area", "全部");
                startActivity(mIntent);
            }
        });

    }


    // 爆款产品点击事件
    @OnClick({R.id.explosion_ll1, R.id.explosion_ll2, R.id.explosion_ll3})
    public void onClick(View view) {
        try {
            // Each row maps to the product at the same index: explosion_ll1 to 0, explosion_ll2 to
            // 1, explosion_ll3 to 2.
            switch (view.getId()) {
                //产品1
                case R.id.explosion_ll1:
                    // The null check only covers a null element. A list shorter than the index
                    // throws IndexOutOfBoundsException, which the outer catch absorbs.
                    if (mProductList.get(0) != null) {
                        Intent mIntent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            mIntent.putExtra("id", mProductList.get(0).getGoods_id());
                            startActivity(mIntent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                // 产品2
                case R.id.explosion_ll2:
                    if (mProductList.get(1) != null) {
                        Intent mIntent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            mIntent.putExtra("id", mProductList.get(1).getGoods_id());
                            startActivity(mIntent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                // 产品3
                case R.id.explosion_ll3:
                    if (mProductList.get(2) != null) {
                        Intent mIntent = new Intent(getActivity(), ProductDetailActivity.class);
                        try {
                            mIntent.putExtra("id", mProductList.get(2).getGoods_id());
                            startActivity(mIntent);
                        }catch (Exception e) {
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }
}
