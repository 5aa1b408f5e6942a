/*
 * Shows one product and lets the user collect it. onCreate reads the "id" extra and calls
 * getDetail, which posts that id with the token. A "200" reply sets data, labels the right text
 * from is_collect and places a DetailFragment in detail_layout. Tapping right does nothing until
 * data is set. It opens LoginActivity when Tools.checkUserLogin fails, and otherwise calls
 * collect, whose success flips is_collect locally and relabels. id and data are the state these
 * calls share.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.fragment.DetailFragment;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.ProductDetailData;
import com.callano.taojiubao.model.ProductDetailGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.Tools;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 商品详情: loads the product of the "id" extra and shows it in DetailFragment; the toolbar's
 * right text collects and uncollects it.
 */
public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mRight;

    /**
     * Product id from the "id" extra, sent as goods_id by both getDetail and collect.
     */
    private String id;
    /**
     * Null until getDetail gets its first "200" reply; onClick checks it, so showCollect and
     * collect's callback always have a product to read.
     */
    private ProductDetailData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.product_detail);
        // The toolbar's own title is blanked so that only mToolbarTitle shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Before the detail has loaded there is no is_collect state to flip, so the tap is
                // ignored.
                if (data == null) {
                    break;
                }
                if (Tools.checkUserLogin(this)) {
                    collect();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    private void showCollect() {
        // Only "1" counts as collected; any other value, null included, shows the collect label.
        mRight.setText("1".equals(data.getIs_collect()) ? R.string.collected : R.string.collect);
    }

    private void getDetail() {
        // Both callbacks dismiss this dialog before doing anything else.
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("goods_id", id)
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this).url(URL.PRODUCT_DETAIL).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                showToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                ProductDetailGson result = JsonUtils.deserialize(json, ProductDetailGson.class);
                if (result.getCode().equals("200")) {
                    data = result.getResponse();
                    showCollect();
                    // commitAllowingStateLoss lets the fragment swap go through even when the
                    // reply arrives after the activity's state was saved; that change may then be
                    // lost on restore.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.detail_layout, DetailFragment.newInstance(data, new CloudStore()))
                            .commitAllowingStateLoss();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * The server switches the product in or out of the user's collection.
     */
    private void collect() {
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("goods_id", id)
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this).url(URL.COLLECT_PRODUCT).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                showToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                BaseGson result = JsonUtils.deserialize(json, BaseGson.class);
                if (result.getCode().equals("200")) {
                    // The reply carries no new state, so the local flag is inverted: "1" becomes
                    // "0" and anything else becomes "1". For example, "0" turns into "1" and
                    // showCollect switches to the collected label.
                    data.setIs_collect("1".equals(data.getIs_collect()) ? "0" : "1");
                    showCollect();
                    showToast(result.getMsg());
                } else if (result.getCode().equals("-1")) {
                    toLoginActivity(ProductDetailActivity.this);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }
}
