/*
 * Pages through a product's comments. onCreate sets up the list with a CommentAdapter over mList
 * and fetches page 0. Each load-more callback from the adapter raises p by one and fetches again.
 * getComments posts goods_id and p, appends a successful page to mList and gives the adapter the
 * whole list. Load-more is switched off by a short page, a non-200 code or a network failure, and
 * that ends the paging.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.BaseLoadingAdapter;
import com.callano.taojiubao.adapter.CommentAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.CommentData;
import com.callano.taojiubao.model.CommentGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * All comments on the product "id", ten a page, the next page loaded at the end of the list.
 */
public class CommentActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds every page loaded so far. Each reply appends to it and passes the whole list to
     * setDatas.
     */
    private List<CommentData> mList = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * The zero-based page number, sent as "p". It is raised before each load-more request, so the
     * second request asks for page 1.
     */
    private int p = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.all_comment);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(mList, this);
        mAdapter.setIsLoadMore(true);
        mAdapter.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
            @Override
            public void loadMore() {
                p++;
                getComments();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getComments();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    /**
     * This posts directly rather than through the base post. No progress dialog shows, and a
     * non-200 code, -1 included, only toasts the message.
     */
    private void getComments() {
        RequestBody requestBody = new FormEncodingBuilder()
                .add("goods_id", getIntent().getStringExtra("id"))
                .add("p", p + "")
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this).url(URL.COMMENT_LIST).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                showToast(R.string.network_anomaly);
                // Turning load-more off stops the adapter from asking again for the page that just
                // failed. setDatas then redraws the rows already held.
                mAdapter.setIsLoadMore(false);
                mAdapter.setDatas(mList);
            }

            @Override
            public void onResponse(String json) {
                CommentGson result = JsonUtils.deserialize(json, CommentGson.class);
                if (result.getCode().equals("200")) {
                    // fewer than a page: the last one
                    if (result.getResponse().size() < 10) {
                        mAdapter.setIsLoadMore(false);
                    }
                    mList.addAll(result.getResponse());
                } else {
                    showToast(result.getMsg());
                    mAdapter.setIsLoadMore(false);
                }
                mAdapter.setDatas(mList);
            }
        });
    }
}
