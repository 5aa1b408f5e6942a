/*
 * Lists the user's game prize records from a server and supports pull-to-refresh. initData sets up
 * the swipe layout and adapter, then calls getGameRecord for the first page, and onRefresh resets
 * the page index p to 0 and fetches again. getGameRecord posts uid, token and p as a form. Its
 * callback clears the list when p is 0, appends the records, and turns load-more off when fewer
 * than 10 records come back or any step fails.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.GameRecordAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.GameRecordGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyLinearLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 游戏中的奖纪录界面
 */
public class GameRecordAvtivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    private GameRecordAdapter mAdapter;
    private List<GameRecordGson.ResponseBean> mList;
    /**
     * Page index sent to the server. 0 means the first page, whose result replaces the list
     * instead of being added to it.
     */
    private int p = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onRefresh() {
        p = 0;
        // Load-more is turned back on for a refresh, and the response turns it off again if the
        // first page is short.
        mAdapter.setIsLoadMore(true);
        getGameRecord(UserInfoXML.getInstance(getApplicationContext()).getUid());
    }
    private void stopRefresh(){
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initData() {
        tvTitle.setText("游戏中奖纪录");

        mList = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so that it runs once the layout is attached, which keeps the spinner off during
        // the first load. That load shows the progress dialog instead.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GameRecordAdapter(mList, this);
        mAdapter.setIsMultiType(true);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more starts off, and responses can only turn it off, so it stays off after the
        // first load unless a refresh turns it on.
        mAdapter.setIsLoadMore(false);
        getGameRecord(UserInfoXML.getInstance(getApplicationContext()).getUid());
    }

    @OnClick(R.id.back)
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    private void getGameRecord(String uid){
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("uid", uid)
                .add("token", UserInfoXML.getInstance(getApplicationContext()).getToken())
                .add("p",p+"")
                .build();
        Request request = new Request.Builder()
                .post(requestBody)// 默认是 GET 请求
                .tag(this)
                .url("https://service.example/api.php?s=Exchange/index")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The progress dialog and the refresh spinner are stopped in both callbacks, so
                // neither is left running on failure.
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
                mAdapter.setIsLoadMore(false);
                stopRefresh();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                stopRefresh();
                // Clearing waits for a response, so the old rows stay visible until then. A failed
                // request leaves the list unchanged.
                if (p == 0){
                    if (mList != null){
                        mList.clear();
                    }
                }
                Log.e("json",json);
                // Only a body starting with '{' is parsed. A null, empty or other body is reported
                // as a network error.
                if (json!=null&&json.length()>0&&json.charAt(0)=='{') {
                    GameRecordGson result;
                    try {
                        result = JsonUtils.deserialize(json, GameRecordGson.class);
                        if (result.getCode().equals("200")) {
                            // Pages hold 10 records. For example, a reply with 7 records is the
                            // last page, so load-more is turned off, and the "no more" toast shows
                            // only past the first page.
                            if (result.getResponse().size() < 10){
                                mAdapter.setIsLoadMore(false);
                                if (p != 0){
                                    ToastUtil.Short("没有更多了");
                                }
                            }
                            mList.addAll(result.getResponse());
                            // Every path gives setDatas the same list, so the adapter shows the
                            // cleared or appended contents even after an error.
                            mAdapter.setDatas(mList);
                        } else {
                            ToastUtil.Short(result.getMsg());
                            mAdapter.setIsLoadMore(false);
                            mAdapter.setDatas(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.Short(R.string.network_anomaly);
                        mAdapter.setIsLoadMore(false);
                        mAdapter.setDatas(mList);
                    }
                } else {
                    ToastUtil.Short(R.string.network_anomaly);
                    mAdapter.setIsLoadMore(false);
                    mAdapter.setDatas(mList);
                }
            }
        });
    }
}
