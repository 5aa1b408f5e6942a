/*
 * Lists flash sale goods page by page with pull-to-refresh, under a countdown to the sale's end.
 * init sets up the recycler, the refresh layout and a loading adapter whose load-more callback
 * advances the page number p and requests the next page. onRefresh clears the shared list and
 * resets p to 0 before requesting again. Each response appends to mList and hands the whole list
 * to the adapter; load-more is switched off when a page has fewer than ten items or a request
 * fails. Requests carry the fragment as tag, so onDestroyView cancels them before unbinding the
 * views.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.adapter.BaseLoadingAdapter;
import com.callano.taojiubao.adapter.SeckillMoreAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CountDownGson;
import com.callano.taojiubao.model.SeckillData;
import com.callano.taojiubao.model.SeckillGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.countdown.CountdownView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SeckillMoreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickLitener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.countdown)
    CountdownView mCountdown;
    private SeckillMoreAdapter mAdapter;
    /**
     * Holds every page received since the last refresh; each response hands this same list to the
     * adapter.
     */
    private List<SeckillData> mList;
    /**
     * Zero-based page number sent as the "p" form field. Load-more increments it and onRefresh
     * resets it to 0.
     */
    private int p = 0;

    public static SeckillMoreFragment newInstance() {
        return new SeckillMoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, because init uses the bound recycler and refresh layout.
        View view = inflater.inflate(R.layout.fragment_seckill_more, container, false);
        ButterKnife.bind(this, view);
        init();
        // The countdown and the first page (p is 0 here) are requested in parallel.
        getCountDown();
        getSeckillList();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner is turned on through the view's message queue, and stopRefresh turns it off
        // when the first page request finishes.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new SeckillMoreAdapter(mList, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
        // Load-more starts enabled. getSeckillList switches it off after a short or failed page,
        // and onRefresh turns it back on.
        mAdapter.setIsLoadMore(true);
        mAdapter.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
            @Override
            public void loadMore() {
                // Advances to the next page before requesting it; for example, after page 0 the
                // request sends p=1.
                p++;
                getSeckillList();
            }
        });
    }
    private void getCountDown() {
        Request request = new Request.Builder().
                get()
                .tag(this)
                .url("https://shop.example/api.php?s=Xianshi/getXianshiTime")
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
                    if (baseGson.getCode().equals("200")) {
                        CountDownGson result = JsonUtils.deserialize(response, CountDownGson.class);
                        // Seconds become milliseconds before the current time is subtracted. For
                        // example, an end time of 1000 s at clock 400000 ms leaves 600000 ms, and
                        // a non-positive result leaves mCountdown unstarted.
                        long end_time=result.getResponse().getEnd_time()*1000L;
                        long systemTime=System.currentTimeMillis();
                        long remainingTime=end_time-systemTime;
                        Log.e("毫秒值","毫秒值"+remainingTime);
                         if (remainingTime>0) {
                             mCountdown.start(remainingTime);
                        }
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
     * The fragment was registered as the adapter's item listener in init. It reads the goods id at
     * the clicked position and passes it under "id".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests before unbinding keeps their callbacks away from the list
        // and countdown views that unbind nulls.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Clearing the list and resetting p makes the next response replace the shown items rather
        // than extend them. Re-enabling load-more lets paging resume after an earlier short page
        // stopped it.
        mList.clear();
        p = 0;
        mAdapter.setIsLoadMore(true);
        getSeckillList();
    }

    /**
     * Checks first, so a response that arrives with no spinner showing leaves the layout as it is.
     */
    private void stopRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void getSeckillList() {
        // The page number goes as a string form field, e.g. p=2 for the third page.
        RequestBody requestBody = new FormEncodingBuilder().add("p", "" + p).build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Xianshi/getGoodsList")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                mAdapter.setIsLoadMore(false);
                stopRefresh();
            }

            @Override
            public void onResponse(String json) {
                // The spinner stops before parsing, so it ends whatever the outcome.
                stopRefresh();
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        SeckillGson result = JsonUtils.deserialize(json, SeckillGson.class);
                        // A page of fewer than ten items counts as the last. With 7 items on page
                        // 3, load-more turns off and a "no more" toast appears; on page 0 the
                        // toast is skipped. The short page is still appended.
                        if (result.getResponse().size() < 10) {
                            mAdapter.setIsLoadMore(false);
                            if (p != 0) {
                                ToastUtil.Short("没有更多了");
                            }
                        }
                        mList.addAll(result.getResponse());
                        mAdapter.setDatas(mList);
                    } else {
                        // On a non-200 code or a parse error, the list keeps the earlier pages and
                        // is set on the adapter again with load-more off.
                        ToastUtil.Short(baseGson.getMsg());
                        mAdapter.setIsLoadMore(false);
                        mAdapter.setDatas(mList);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                    mAdapter.setIsLoadMore(false);
                    mAdapter.setDatas(mList);
                }
            }
        });
    }

}
