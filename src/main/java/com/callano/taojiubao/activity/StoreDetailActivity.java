/*
 * Shows one store by first asking for the store's detail with the user's token. Only when that
 * request answers "200" does it build the adapter, set the collect label and ask for the first
 * page of goods. Later pages come from the adapter's load-more callback, which raises p and asks
 * again, and each page is appended to mList behind a header placeholder. The right-hand text
 * toggles the collection on the server, and tapping a product opens it by goods id.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.BaseLoadingAdapter;
import com.callano.taojiubao.adapter.StoreProductAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;
import com.callano.taojiubao.model.StoreDetailData;
import com.callano.taojiubao.model.StoreDetailGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情：banner, intro and the store's goods (a grid under a header row); the toolbar's right
 * text collects the store. Opened with "id" and "title", or with "store" as a CloudStore.
 */
public class StoreDetailActivity extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mRight;
    @Bind(R.id.store_detail_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Store id taken from the "id" extra, or from the CloudStore passed as "store", which wins
     * when present.
     */
    private String id;
    /**
     * Mirrors the server's collect state; only setCollected changes it, so the field and the label
     * stay in step.
     */
    private boolean collected;
    /**
     * Zero-based page number sent as "p"; the first getGoods call sends 0 and each loadMore raises
     * it by one before asking.
     */
    private int p = 0;
    private List<ProductData> mList = new ArrayList<>();
    private StoreProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        CloudStore store = (CloudStore) getIntent().getSerializableExtra("store");
        if (store != null) {
            id = store.getStoreId();
            title = store.getStoreName();
        }
        mToolbarTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.store_detail) : title);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two columns: row 0, the header, takes both spans and every goods row takes one,
                // so goods show two per line, e.g. rows 1 and 2 side by side, then rows 3 and 4.
                return position == 0 ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        getDetail();
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                collect();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    private void getDetail() {
        showProgressDialog();
        Request request = new Request.Builder().tag(this).url(URL.GET_STORE_DETAIL)
                .post(new FormEncodingBuilder().add("store_id", "" + id)
                        .add("token", mUserInfoXML.getToken()).build()).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                StoreDetailGson result = JsonUtils.deserialize(json, StoreDetailGson.class);
                // Any code other than "200" only shows the server's message, leaving the screen
                // with no adapter and no goods.
                if (!result.getCode().equals("200")) {
                    ToastUtil.Short(result.getMsg());
                    return;
                }
                StoreDetailData detail = result.getResponse();
                // is_collect equal to "1" means the store is already collected; any other value,
                // including null, shows the collect label.
                setCollected("1".equals(detail.getIs_collect()));
                // Row 0 is the banner header, so the goods start at index 1 behind a placeholder.
                mList.add(new ProductData());
                mAdapter = new StoreProductAdapter(mList, StoreDetailActivity.this,
                        getSupportFragmentManager().beginTransaction(), detail);
                mAdapter.setmOnItemClickLitener(StoreDetailActivity.this);
                // Load more starts on; getGoods turns it off on a failure, on a non-"200" code, or
                // when a page holds fewer than 10 goods.
                mAdapter.setIsLoadMore(true);
                mAdapter.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
                    @Override
                    public void loadMore() {
                        p++;
                        getGoods();
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
                // The first page is requested here directly rather than through loadMore, so p
                // stays 0 for it.
                getGoods();
            }
        });
    }

    private void getGoods() {
        Request request = new Request.Builder().tag(this).url(URL.GET_STORE_PRODUCT)
                .post(new FormEncodingBuilder().add("store_id", "" + id).add("p", p + "").build()).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                // Turning load more off stops further pages, so scrolling does not retry a failed
                // page.
                mAdapter.setIsLoadMore(false);
            }

            @Override
            public void onResponse(String json) {
                HotGson result = JsonUtils.deserialize(json, HotGson.class);
                if (!result.getCode().equals("200")) {
                    ToastUtil.Short(result.getMsg());
                    mAdapter.setIsLoadMore(false);
                    return;
                }
                // Fewer than 10 goods marks the last page. For example, 10 returned goods keep
                // loading on, while 7 turn it off, and those 7 are still appended below.
                if (result.getResponse().size() < 10) {
                    mAdapter.setIsLoadMore(false);
                }
                mList.addAll(result.getResponse());
                mAdapter.setDatas(mList);
            }
        });
    }

    /**
     * Collects the store, or takes it out of the collection when it is in it.
     */
    private void collect() {
        Request request = new Request.Builder().tag(this).url(URL.COLLECT_STORE)
                .post(new FormEncodingBuilder().add("store_id", "" + id)
                        .add("token", mUserInfoXML.getToken()).build()).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                BaseGson result = JsonUtils.deserialize(json, BaseGson.class);
                if (result.getCode().equals("200")) {
                    // A "200" answer flips the local state rather than reading it from the reply,
                    // e.g. collected true becomes false and the label shows the collect text
                    // again.
                    setCollected(!collected);
                } else if (result.getCode().equals("-1")) {
                    // Code "-1" sends the user to log in; the server's message is still shown
                    // below for every answer.
                    toLoginActivity(StoreDetailActivity.this);
                }
                ToastUtil.Short(result.getMsg());
            }
        });
    }

    private void setCollected(boolean collected) {
        this.collected = collected;
        mRight.setText(collected ? R.string.store_collected : R.string.store_collect);
    }
}
