/*
 * Loads the user's refunds once, from onCreate, by posting the token to REFUND_LIST, and shows
 * them through a RefundAdapter. A row tap opens RefundDetailActivity with that row's refund_sn. On
 * a "200" reply the response goes to the adapter; "-1" leads to login; any other code toasts the
 * server's msg.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.RefundAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.RefundListGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 退款记录: the user's refund requests; a row opens its detail.
 */
public class RefundActivity extends BaseActivity implements OnItemClickLitener {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RefundAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.refund_list);
        // The adapter starts with null data; rows arrive only later, through setDatas in getList.
        mAdapter = new RefundAdapter(null, this);
        mAdapter.setmOnItemClickLitener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getList();
    }

    @OnClick(R.id.back)
    public void onClick() {
        // The screen simply closes and returns no result to its caller.
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, RefundDetailActivity.class);
        // RefundDetailActivity has to read the extra under this same "refund_sn" key.
        intent.putExtra("refund_sn", mAdapter.getItem(position).getRefund_sn());
        startActivity(intent);
    }

    private void getList() {
        showProgressDialog();
        // The body carries only the token.
        RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        Request request = new Request.Builder().post(body).tag(this).url(URL.REFUND_LIST).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Dismissed before parsing, so the dialog closes whichever branch follows.
                dismissProgressDialog();
                RefundListGson result = JsonUtils.deserialize(json, RefundListGson.class);
                if (result.getCode().equals("200")) {
                    mAdapter.setDatas(result.getResponse());
                } else if (result.getCode().equals("-1")) {
                    toLoginActivity(RefundActivity.this);
                } else {
                    ToastUtil.Short(result.getMsg());
                }
            }
        });
    }
}
