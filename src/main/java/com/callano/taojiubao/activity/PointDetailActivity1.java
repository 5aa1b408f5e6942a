/*
 * Sets up an empty list with its adapter, then posts the user's token once to fetch the point log.
 * The reply is parsed twice: first as BaseGson to read the code, then, only on "200", as
 * PointDetailGson for the entries, which replace the list's contents. Code "-1" opens login and
 * closes this screen; any other code just toasts the server message.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.PointDetailAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.PointDetailGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: every change of the user's points, newest first.
 */
public class PointDetailActivity1 extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter from construction; the reply handler clears and refills this same
     * list rather than replacing it.
     */
    private List<PointDetailGson.ResponseEntity> mList = new ArrayList<>();
    private PointDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.point_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointDetailAdapter(mList, this);
        // The request sends only the token and no page, so there is no further page to load.
        mAdapter.setIsLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        // Loaded only in onCreate, so the log is not refreshed when the user comes back to this
        // screen.
        getScoreLog();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    private void getScoreLog() {
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        Request request = new Request.Builder().post(body).tag(this).url(URL.POINT_DETAIL_LIST).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                if (baseGson.getCode().equals("200")) {
                    mList.clear();
                    mList.addAll(JsonUtils.deserialize(json, PointDetailGson.class).getResponse());
                    // setDatas receives the same list object the adapter was built with.
                    mAdapter.setDatas(mList);
                } else if (baseGson.getCode().equals("-1")) {
                    toLoginActivity(PointDetailActivity1.this);
                    // Code "-1" also finishes this screen, so returning from the login screen does
                    // not land on an empty list.
                    finish();
                } else {
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }
}
