/*
 * Base for home sections. Subclasses call getBanner and getProducts with their URLs, override
 * showProducts to render the list, and call openProduct for a tapped item. Both requests are
 * tagged with the fragment itself. onDestroyView cancels that tag, and through DOkHttp this also
 * drops replies that have not been delivered yet. Replies come in on the main thread, so the
 * callbacks can touch views directly.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BannerData;
import com.callano.taojiubao.model.BannerDetail;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.List;

/**
 * 首页栏目（专场、套餐、推荐、热销）：一张广告图和栏目的商品，点商品进入商品详情
 */
public abstract class HomeSectionFragment extends BaseFragment {

    /**
     * 栏目广告图，未取到时为 null
     */
    protected BannerDetail mBanner;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DOkHttp.getInstance().mOkHttpClient.cancel(this);// 页面销毁取消引用页面网络请求
        // Unbinding comes after the cancel, so no reply still in flight can reach a view field
        // that has already been cleared.
        ButterKnife.unbind(this);
    }

    /**
     * 获取栏目广告图
     */
    protected void getBanner(String url, final ImageView imageView) {
        // Tagged with this fragment: the tag onDestroyView cancels.
        Request request = new Request.Builder().get().tag(this).url(url).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Only network failures are reported to the user; a reply whose code is not "200"
                // is ignored silently.
                ToastUtil.Short(R.string.network_anomaly);// 网络异常
            }

            @Override
            public void onResponse(String response) {
                // Parsed twice: first only for the shared code, compared as a string, then as the
                // full banner type once the code is "200".
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                if ("200".equals(baseGson.getCode())) {
                    // Set on the main thread, so subclasses can read it from click handlers
                    // without locking.
                    mBanner = JsonUtils.deserialize(response, BannerData.class).getResponse();
                    ImageLoadProxy.displayImageWithLoadingPicture(mBanner.getAdv_img(), imageView, R.drawable.default_load_img);
                }
            }
        });
    }

    /**
     * 获取栏目商品
     */
    protected void getProducts(String url) {
        // A POST with an empty form body, tagged like the banner request so the same cancel covers
        // it.
        Request request = new Request.Builder().post(new FormEncodingBuilder().build()).tag(this).url(url).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            // Failures here are silent, unlike the banner request, which shows a toast.
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                if ("200".equals(baseGson.getCode())) {
                    List<ProductData> products = JsonUtils.deserialize(response, HotGson.class).getResponse();
                    // showProducts is skipped for a null or empty list, so the section keeps
                    // whatever it showed before.
                    if (products != null && products.size() != 0) {
                        showProducts(products);
                    }
                }
            }
        });
    }

    /**
     * 显示栏目商品
     */
    protected void showProducts(List<ProductData> products) {
    }

    /**
     * 进入商品详情
     */
    protected void openProduct(String goodsId) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // Passes the goods id under "id", the same key BaseFragment.openBanner uses for type 2
        // banners.
        intent.putExtra("id", goodsId);
        startActivity(intent);
    }
}
