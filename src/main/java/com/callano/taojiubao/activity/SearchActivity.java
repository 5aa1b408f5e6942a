/*
 * Searches products by keyword. onCreate sets up two lists, the hot terms inside mLlHot and the
 * results, then getHotSearch fetches the hot terms with a GET. A tapped term is copied into
 * mEdtKeyword and searched, and the right button searches the trimmed input. search posts the
 * keyword; a "200" reply hides the hot section, fills the result list and shows mTvNoResult only
 * when that list is empty.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.ProductListAdapter;
import com.callano.taojiubao.adapter.SearchHotAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.SearchGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：先列出热门搜索词，点一个词或输入关键字搜索商品，点结果进入商品详情。
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mRight;
    @Bind(R.id.search_edt_keyword)
    EditText mEdtKeyword;
    @Bind(R.id.search_ll_hot)
    LinearLayout mLlHot;
    @Bind(R.id.search_hot_recyclerview)
    RecyclerView mHotRecyclerView;
    @Bind(R.id.search_result_recyclerview)
    RecyclerView mResultRecyclerView;
    @Bind(R.id.no_result)
    TextView mTvNoResult;

    /**
     * Hot terms are held as PoiItem objects, each term in the item's title.
     */
    private SearchHotAdapter mHotAdapter;
    private ProductListAdapter mResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        getHotSearch();
    }

    private void init() {
        mToolbarTitle.setText(R.string.search);
        mRight.setText(R.string.search);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data and receive rows only through setDatas in the request
        // callbacks.
        mHotAdapter = new SearchHotAdapter(null, this);
        mHotRecyclerView.setAdapter(mHotAdapter);
        mHotAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The term is also written into the edit box, so a later tap on right searches it
                // again.
                String keyword = mHotAdapter.getItem(position).getTitle();
                mEdtKeyword.setText(keyword);
                search(keyword);
            }
        });
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultAdapter = new ProductListAdapter(null, this);
        mResultRecyclerView.setAdapter(mResultAdapter);
        mResultAdapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", mResultAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Because of the trim, input made only of spaces counts as empty and is never
                // sent.
                String keyword = mEdtKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast(R.string.input_keyword);
                } else {
                    search(keyword);
                }
                break;
        }
    }

    /**
     * 获取热门搜索
     */
    private void getHotSearch() {
        // A plain GET with no body and no progress dialog; on failure it only shows a toast.
        Request request = new Request.Builder()
                .get()
                .tag(this)
                .url(URL.GET_HOT_SEARCH)
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Any exception while parsing or filling is swallowed, so a malformed reply leaves
                // the hot list as it was and shows nothing.
                try {
                    SearchGson result = JsonUtils.deserialize(json, SearchGson.class);
                    // Unlike search, a code other than "200" is ignored here with no message.
                    if (result.getCode().equals("200")) {
                        // SearchHotAdapter shows the title of each item, so each term is the title.
                        List<PoiItem> terms = new ArrayList<>();
                        for (String term : result.getResponse()) {
                            // The term fills both the id and the title of PoiItem(id, point,
                            // title, snippet); the point and snippet stay null.
                            terms.add(new PoiItem(term, null, term, null));
                        }
                        mHotAdapter.setDatas(terms);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the keyword is posted; no token is sent.
     */
    private void search(String keyword) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("keyword", keyword)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url(URL.SEARCH_PRODUCT)
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Dismissed before the try, so the dialog closes even if parsing throws below.
                dismissProgressDialog();
                try {
                    HotGson result = JsonUtils.deserialize(json, HotGson.class);
                    if (result.getCode().equals("200")) {
                        // Nothing in this class makes mLlHot visible again, so the hot section
                        // stays hidden after the first successful search.
                        mLlHot.setVisibility(View.GONE);
                        mResultAdapter.setDatas(result.getResponse());
                        // An empty response list shows the no-result text; a list of, say, three
                        // products hides it.
                        mTvNoResult.setVisibility(result.getResponse().size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtil.Short(result.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
