/*
 * Shows a pickable list of places of origin for one goods category and reports the choice to a
 * registered listener, in the same way FilterBrandFragment does for brands. The category id and
 * current origin arrive as arguments. onCreateView binds the views, creates an empty adapter, then
 * posts the id to the origin-list endpoint. A "200" reply becomes a list whose first row is "全部",
 * followed by the server's origins. A tapped row's id and name go to OnFilterPlaceListener and the
 * back stack is popped, as the back button also does.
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
import com.callano.taojiubao.adapter.FilterPlaceAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceData;
import com.callano.taojiubao.model.PlaceGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterPlaceFragment extends BaseFragment implements OnItemClickLitener {


    @Bind(R.id.filter_brand_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Rows given to the adapter; after a reply, row 0 is the "全部" entry, which has only a name.
     */
    private List<PlaceData> mLists;
    private View parentView;
    private FilterPlaceAdapter mAdapter;

    private OnFilterPlaceListener mOnFilterPlaceListener;
    /**
     * Category id from the "id" argument, sent as gc_id.
     */
    private String id;
    private String place_id;
    /**
     * Name of the currently chosen origin, handed to the adapter in init and onRefresh.
     */
    private String place_name;

    public FilterPlaceFragment() {

    }

    /**
     * gc_id is stored under "id", the key onCreate reads back.
     */
    public static FilterPlaceFragment newInstance(String gc_id, String place_id, String place_name) {
        FilterPlaceFragment fragment = new FilterPlaceFragment();
        Bundle args = new Bundle();
        args.putString("id", gc_id);
        args.putString("place_id", place_id);
        args.putString("place_name", place_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        place_name = getArguments().getString("place_name");
        place_id = getArguments().getString("place_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the brand layout and its view ids.
        parentView = inflater.inflate(R.layout.fragment_filter_brand, null);
        ButterKnife.bind(this, parentView);
        init();
        // getPlace depends on init having created mLists and mAdapter, which its reply handler
        // fills.
        getPlace();

        return parentView;
    }

    private void init() {
        mLists = new ArrayList<>();

        mToolbarTitle.setText(R.string.place_of_origin);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No rows yet; the reply supplies them through setDatas.
        mAdapter = new FilterPlaceAdapter(null, getActivity(), place_name);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels calls tagged with this fragment, as getPlace's request is, before the view
        // fields are cleared.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }


    /**
     * Shows the rows again with the origin named place_name checked: a new adapter over the same
     * rows, shown by the RecyclerView and reporting taps here.
     */
    public void onRefresh(String place_name) {
        // Needs the view created; mLists is still empty if the reply has not arrived.
        mAdapter = new FilterPlaceAdapter(mLists, getActivity(), place_name);
        mAdapter.setmOnItemClickLitener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        String mId, mName;
        // Position 0 is the synthetic "全部" row, which has no id, so "0" is reported for it; e.g.
        // position 1 reports the first origin from the server.
        if (position == 0) {
            mId = "0";
            mName = "全部";
        } else {
            mId = mAdapter.getItem(position).getChandi_id();
            mName = mAdapter.getItem(position).getChandi_name();
        }
        if (mOnFilterPlaceListener != null) {
            mOnFilterPlaceListener.getPlace(mId, mName);
        }
        // Closes the picker after any tap, whether or not a listener received the choice.
        getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * 获取产地列表
     */
    private void getPlace() {
        // Dismissed in both callbacks, on failure and on any reply.
        showProgressDialog();

        RequestBody requestBody = new FormEncodingBuilder()
                .add("gc_id", id)
                .build();

        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Goods/getChandiList")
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
                    PlaceGson result = JsonUtils.deserialize(json, PlaceGson.class);
                    // Only code "200" replaces the rows; other codes, and exceptions in the catch
                    // below (which tells the user), keep what was there.
                    if (result.getCode().equals("200")) {
                        mLists.clear();
                        // Prepended so that row 0 always means "全部", matching the position-0 case
                        // in onItemClick.
                        PlaceData data = new PlaceData();
                        data.setChandi_name("全部");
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
     * The listener is read when a row is tapped, so set it before the list is shown.
     */
    public void setOnFilterPlaceListener(OnFilterPlaceListener onFilterPlaceListener) {
        this.mOnFilterPlaceListener = onFilterPlaceListener;
    }

    public interface OnFilterPlaceListener {
        void getPlace(String id, String name);
    }
}
