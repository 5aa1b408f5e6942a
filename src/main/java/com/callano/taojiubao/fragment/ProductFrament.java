/*
 * Shows the product category list with three panes beside it that are filled for the chosen
 * category. onCreateView binds the views, sets up an empty adapter, then posts a request for the
 * categories. When a "200" reply with at least one category arrives, the adapter gets the list,
 * row 0 is marked, and brand, place and price fragments for that first category are committed in
 * the transaction opened during init. Tapping a row repeats the pane swap for that row in a fresh
 * transaction. Requests are tagged with the fragment so that onDestroyView can cancel them.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.SortAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.SortData;
import com.callano.taojiubao.model.SortGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProductFrament extends BaseFragment implements OnItemClickLitener {
    private View parentView;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.sort_recycleview)
    RecyclerView mSortRecycleview;

    /**
     * The adapter is created over the initially empty mLists; setDatas later hands it the server
     * list.
     */
    private SortAdapter mAdapter;
    private List<SortData> mLists;

    /**
     * This transaction is opened in init and committed by the first successful category reply;
     * onItemClick replaces it with a new one on each tap.
     */
    FragmentTransaction ft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_product, null);
        ButterKnife.bind(this, parentView);

        // init has to follow bind because it writes to the bound toolbar and list views. It must
        // also come before getSortItem, whose reply uses mAdapter and ft.
        init();

        getSortItem();

        return parentView;
    }

    private void init() {
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        mLists = new ArrayList<SortData>();
        mToolbarTitle.setText(R.string.product);
        mSortRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SortAdapter(mLists, getActivity());
        mSortRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //取消okhttp网络请求
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each tap needs a fresh transaction, because a FragmentTransaction can be committed only
        // once and the one from init may already be spent.
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        String id = mAdapter.getItem(position).getGc_id();
        String title = mAdapter.getItem(position).getGc_name();
        mAdapter.setBackground(position);
        ft.replace(R.id.brand_framelayout, BrandFragment.newInstance(id, title));
        ft.replace(R.id.place_framelayout, PlaceFragment.newInstance(id, title));
        ft.replace(R.id.price_framelayout, PriceFragment.newInstance(id, title));
        ft.commit();
    }

    private void getSortItem() {
        showProgressDialog();

        // This is a POST with an empty form body; the tag lets the cancel in onDestroyView find
        // the call.
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop.example/api.php?s=goods_class/getGoodsClass")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);

                try {
                    SortGson result = JsonUtils.deserialize(json, SortGson.class);
                    // Only code "200" with a non-empty list changes anything. An empty list leaves
                    // the screen empty, and any exception while parsing or applying the reply
                    // shows the network-anomaly toast.
                    if (result.getCode().equals("200")) {
                        if (result.getResponse().size() > 0) {
                            String id = result.getResponse().get(0).getGc_id();
                            String title = result.getResponse().get(0).getGc_name();
                            mAdapter.setDatas(result.getResponse());
                            mAdapter.setBackground(0);

                            ft.replace(R.id.brand_framelayout, BrandFragment.newInstance(id, title));
                            ft.replace(R.id.place_framelayout, PlaceFragment.newInstance(id, title));
                            ft.replace(R.id.price_framelayout, PriceFragment.newInstance(id, title));
                            ft.commit();
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }
}
