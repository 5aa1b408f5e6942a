/*
 * Loads the brands of one goods category and shows them in a three-column grid, and shows a "no
 * result" text instead when the server returns none. The category id and the previous page's title
 * come from the arguments set by newInstance. Tapping a brand opens ProductListActivity with that
 * brand, the category id, the title, and fixed place and price filters. The request is tagged with
 * the fragment and cancelled in onDestroyView.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.adapter.BrandAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.model.BrandGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyGridLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 品牌
 **/
public class BrandFragment extends BaseFragment implements OnItemClickLitener {

    @Bind(R.id.brand_recycleview)
    RecyclerView mBrandRecycleview;
    @Bind(R.id.no_result)
    TextView mTvNoResult;
    private List<BrandData> mLists;
    private BrandAdapter mAdapter;
    private String id;
    private String title;

    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes are not applied.
        parentView = inflater.inflate(R.layout.fragment_brand, null);
        ButterKnife.bind(this, parentView);
        init();
        // Runs on each onCreateView, so the brands are fetched again every time the view is
        // recreated.
        getBrand();
        return parentView;
    }

    public static BrandFragment newInstance(String id, String title) {
        BrandFragment fragment = new BrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        // Made again with each new view, and it is the same list object the adapter receives.
        mLists = new ArrayList<>();
        mBrandRecycleview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        mAdapter = new BrandAdapter(mLists, getActivity());
        mBrandRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so id is set before getBrand sends it.
        id = getArguments().getString("id");//id为全部的商品分类id
        title = getArguments().getString("title");//title为上一个页面的标题
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        String brandId = mAdapter.getItem(position).getBrand_id();
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("gc_id", id);
        intent.putExtra("title", title);
        // Place "0" and price area "全部" are fixed starting filters for the product list.
        intent.putExtra("place_id", "0");
        intent.putExtra("price_area", "全部");
        startActivity(intent);
    }

    private void getBrand() {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("gc_id", id)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getClassBrand")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failure only closes the progress dialog; no toast is shown and the grid stays
                // as it was.
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    BrandGson result = JsonUtils.deserialize(json, BrandGson.class);
                    // Other codes change nothing, so the list and the visibility stay as they
                    // were.
                    if (result.getCode().equals("200")) {
                        // Clearing and refilling keeps the list object the adapter already holds.
                        mLists.clear();
                        mLists.addAll(result.getResponse());
                        mAdapter.setDatas(mLists);
                        // Switches between the grid and the no_result text depending on whether
                        // any brands came back.
                        if (mLists.size() == 0) {
                            mBrandRecycleview.setVisibility(View.GONE);
                            mTvNoResult.setVisibility(View.VISIBLE);
                        } else {
                            mBrandRecycleview.setVisibility(View.VISIBLE);
                            mTvNoResult.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors get the same toast as a network problem.
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        });
    }
}
