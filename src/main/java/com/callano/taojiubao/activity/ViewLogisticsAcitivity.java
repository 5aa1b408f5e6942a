/*
 * Shows an order's shipment tracking: a cover image, the carrier, the tracking number, a status
 * label and a RecyclerView of tracking entries. init picks one of two sources. If the intent
 * carries an order id, getExpress posts it with the user token and fills the views from the
 * response. Otherwise an OrderExpress passed in the intent is shown directly. Both paths end in
 * initView, which hands the entries to the adapter and maps the state code to a label.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.LogisticsAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.LogisticsGson;
import com.callano.taojiubao.model.OrderExpress;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsAcitivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.logistics_iv_cover)
    ImageView mIvCover;
    @Bind(R.id.logistics_tv_status)
    TextView mTvStatus;
    @Bind(R.id.logistics_tv_ssource)
    TextView mTvSsource;
    @Bind(R.id.logistics_tv_num)
    TextView mTvNum;

    /**
     * The adapter keeps the list it was built with, so reassigning this field does not reach it.
     * The entries reach the adapter through setDatas in initView.
     */
    private List<OrderExpress.DataEntity> mLists;
    private LogisticsAdapter mAdapter;
    private String imgUrl;
    private String expressName;
    /**
     * initView reads this field rather than its parameter for ischeck, so both paths assign it
     * before calling initView.
     */
    private OrderExpress express;
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_logistics);
        // Binding must follow setContentView so the views exist, and init relies on the bound
        // fields.
        ButterKnife.bind(this);
       init();
    }

    private void init() {
        mLists = new ArrayList<>();
        mToolbarTitle.setText(R.string.view_logistics);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // The adapter is created over an empty list so the RecyclerView can be attached before any
        // data arrives.
        mAdapter = new LogisticsAdapter(mLists, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        ImageLoadProxy.displayImageWithLoadingPicture(imgUrl, mIvCover, R.drawable.default_load_img);



        // With an order id the express info is fetched from the server, otherwise it is passed in
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
            // The list stays empty until the asynchronous response fills it.
            getExpress();

        }else {
            // This path requires the intent to carry a serialized OrderExpress under "express". It
            // is dereferenced without a check.
            express = (OrderExpress) getIntent().getSerializableExtra("express");

            expressName = getIntent().getStringExtra("expressName");
            mTvSsource.setText(expressName);
            mLists = express.getData();
            initView(express);
        }

    }

    @OnClick(R.id.back)
    public void onClick(){
        finish();
    }

    private void initView(OrderExpress data) {
        // When ischeck is "0", the server message is toasted, but the entries and status are still
        // shown.
        if (express.getIscheck().equals("0")){
            ToastUtil.Short(express.getMessage());
        }
        mAdapter.setDatas(data.getData());
        mTvNum.setText(data.getNu());

        // The seven codes "0" to "6" each set a fixed label. Any other value leaves the status
        // text unchanged.
        if (data.getState().equals("0")){
            mTvStatus.setText("在途中");
        }else if (data.getState().equals("1")){
            mTvStatus.setText("已揽件");
        }else if (data.getState().equals("2")){
            mTvStatus.setText("疑难");
        }else if (data.getState().equals("3")){
            mTvStatus.setText("已签收");
        }else if (data.getState().equals("4")){
            mTvStatus.setText("退签");
        }else if (data.getState().equals("5")){
            mTvStatus.setText("派件中");
        }else if (data.getState().equals("6")){
            mTvStatus.setText("退回");
        }

    }

    private void getExpress() {
        // The token comes from the user info inherited from BaseActivity.
        RequestBody requestBody = new FormEncodingBuilder()
                .add("order_id",orderId)
                .add("token",mUserInfoXML.getToken())
                .build();
        // Tagging the request with the activity lets calls be looked up or cancelled by that tag.
        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Order/getOrderExpress")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {

            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(final String json) {
                dismissProgressDialog();
                Log.e("json", json);
                // The JSON is parsed twice. It is read first as BaseGson for the code, and then as
                // LogisticsGson only when the code is "200".
                BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                if (baseGson.getCode().equals("200")) {
                    LogisticsGson result = JsonUtils.deserialize(json, LogisticsGson.class);
                        express = result.getResponse().getExpress();
                        mLists = express.getData();
                        // initView then overwrites mTvNum with the express object's nu, so the
                        // final number shown is that value, not epress_no.
                        mTvSsource.setText(result.getResponse().getEpress_name());
                        mTvNum.setText(result.getResponse().getEpress_no());
                        initView(express);

                } else if (baseGson.getCode().equals("-1")) {
                    ToastUtil.Short(baseGson.getMsg());
                    toLoginActivity(ViewLogisticsAcitivity.this);
                }
            }
        });
    }
}
