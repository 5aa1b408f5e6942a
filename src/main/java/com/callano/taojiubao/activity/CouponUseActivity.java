/*
 * Lists the orders on which the user spent a discount. onCreate binds the layout, installs a
 * CouponAdapter with no data and calls getList once. getList posts the stored token to the
 * coupon-use endpoint under the progress dialog. A 200 reply replaces the adapter's data, code -1
 * clears the token and opens login, and any other code toasts the server's message.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.CouponAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.CouponGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 优惠使用记录: the orders on which a discount was used.
 */
public class CouponUseActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CouponAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_use);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.coupon_use);
        // The adapter starts with a null list. Rows arrive only through setDatas once the request
        // succeeds.
        mAdapter = new CouponAdapter(null, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getList();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void getList() {
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        Request request = new Request.Builder().post(body).tag(this).url(URL.GET_COUPON_USE_LIST).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // The dialog is dismissed first so that it closes for every reply, including one
                // that leads to the login screen.
                dismissProgressDialog();
                CouponGson result = JsonUtils.deserialize(json, CouponGson.class);
                if (result.getCode().equals("200")) {
                    mAdapter.setDatas(result.getResponse());
                } else if (result.getCode().equals("-1")) {
                    toLoginActivity(CouponUseActivity.this);
                } else {
                    ToastUtil.Short(result.getMsg());
                }
            }
        });
    }
}
