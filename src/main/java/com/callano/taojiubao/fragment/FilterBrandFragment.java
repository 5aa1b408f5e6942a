/*
 * Shows a pickable list of brands for one goods category and reports the chosen brand to a
 * registered listener. newInstance packs the category id and the current brand into arguments, and
 * onCreate reads them back. onCreateView binds the views, builds an empty adapter and posts the
 * category id to the brand endpoint. A "200" reply fills mLists with a leading "全部" row plus the
 * server's brands and hands it to the adapter. Tapping a row reports its id and name through
 * OnFilterBrandListener and pops the back stack, as the back button also does.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.FilterBrandAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.model.BrandGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterBrandFragment extends BaseFragment implements OnItemClickLitener {


    @Bind(R.id.filter_brand_recyclerview)
    RecyclerView mBrandRecycleview;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Rows shown by the adapter; once a reply has been applied, row 0 is always the synthetic "全部"
     * entry.
     */
    private List<BrandData> mLists;
    private View parentView;
    private FilterBrandAdapter mAdapter;

    private OnFilterBrandListener mOnFilterBrandListener;
    /**
     * Category id from the "id" argument, sent as gc_id in the brand request.
     */
    private String id;
    private String brand_id;
    /**
     * Name of the currently chosen brand, handed to the adapter in init.
     */
    private String brand_name;


    public FilterBrandFragment() {

    }

    public static FilterBrandFragment newInstance(String gc_id, String brand_id, String brand_name) {
        FilterBrandFragment fragment = new FilterBrandFragment();
        Bundle args = new Bundle();
        args.putString("id", gc_id);
        args.putString("brand_id", brand_id);
        args.putString("brand_name", brand_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        brand_name = getArguments().getString("brand_name");
        brand_id = getArguments().getString("brand_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_filter_brand, null);
        ButterKnife.bind(this, parentView);
        // init must run before getBrand, because the reply handler writes into mLists and
        // mAdapter, which init creates.
        init();
        getBrand();

        return parentView;
    }

    private void init() {
        mLists = new ArrayList<>();

        mToolbarTitle.setText(R.string.brand);

        mBrandRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FilterBrandAdapter(null, getActivity(), brand_name);
        mBrandRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any call still running under this fragment's tag (getBrand tags its request with
        // this) before the view fields are unbound.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }


    /**
     * Shows the rows again with brand_name checked: a new adapter over the same rows, shown by the
     * RecyclerView and reporting taps here.
     */
    public void onRefresh(String brand_name) {
        // Needs onCreateView to have run, since it uses mLists and mBrandRecycleview; until the
        // reply arrives mLists is empty and no rows show.
        mAdapter = new FilterBrandAdapter(mLists, getActivity(), brand_name);
        mAdapter.setmOnItemClickLitener(this);
        mBrandRecycleview.setAdapter(mAdapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        String mId, mName;
        // Row 0 is the "全部" entry built in getBrand, which has no brand_id, so id "0" is reported
        // for it; e.g. tapping position 2 reports the second brand from the server.
        if (position == 0) {
            mId = "0";
            mName = "全部";
        } else {
            mId = mAdapter.getItem(position).getBrand_id();
            mName = mAdapter.getItem(position).getBrand_name();
        }
        if (mOnFilterBrandListener != null) {
            mOnFilterBrandListener.getBrand(mId, mName);
        }
        // The screen closes after every tap, even when no listener is set and the choice goes
        // nowhere.
        getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * 获取品牌列表
     */
    private void getBrand() {
        // Both callbacks dismiss this dialog, whether the request fails or a reply arrives.
        showProgressDialog();

        RequestBody requestBody = new FormEncodingBuilder()
                .add("gc_id", id)
                .build();

        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Goods/getClassBrand")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(final String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    BrandGson result = JsonUtils.deserialize(json, BrandGson.class);
                    // Only code "200" replaces the rows. A missing code, a parse failure or any
                    // other exception lands in the catch and shows a toast, leaving the rows as
                    // they were.
                    if (result.getCode().equals("200")) {
                        mLists.clear();
                        // The prepended entry carries only a name; onItemClick reports id "0" for
                        // it.
                        BrandData data = new BrandData();
                        data.setBrand_name("全部");
                        mLists.add(data);
                        mLists.addAll(result.getResponse());
                        mAdapter.setDatas(mLists);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The listener is read when a row is tapped, so set it before the user can tap.
     */
    public void setOnFilterBrandListener(OnFilterBrandListener onFilterBrandListener) {
        this.mOnFilterBrandListener = onFilterBrandListener;
    }

    public interface OnFilterBrandListener {
        void getBrand(String id, String name);
    }
}
