/*
 * Lists the production places for one goods category and opens a product list for the place that
 * is tapped. newInstance puts the category id and title into the arguments, and onCreate copies
 * them into fields. onCreateView sets up an empty adapter before getPlaces posts the id to the
 * server. A 200 response replaces the adapter data. Item clicks read the place id back from the
 * adapter and pass it on with the stored id and title.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.adapter.FindStoreAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class StoreFilterFragment extends BaseFragment implements OnItemClickLitener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecycleview;
    private View parentView;
    private FindStoreAdapter mAdapter;

    /**
     * The category id, read from the arguments in onCreate. It is sent as gc_id in the request and
     * forwarded as gc_id when an item is tapped.
     */
    private String id;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.recyler_view, null);
        ButterKnife.bind(this, parentView);
        // init must run before getPlaces, because the response callback calls mAdapter.setDatas.
        init();
        getPlaces();
        return parentView;
    }

    public static StoreFilterFragment newInstance(String id, String title) {
        StoreFilterFragment fragment = new StoreFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void init() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data and is filled only by a successful response.
        mAdapter = new FindStoreAdapter(null, getActivity());
        mRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        title = getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The place id comes from the tapped row. brand_id "0" and the fixed price_area string are
        // the same values on every tap.
        String place_id = mAdapter.getItem(position).getChandi_id();
        Intent storeIntent = new Intent(getActivity(), ProductListActivity.class);
        storeIntent.putExtra("place_id", place_id);
        storeIntent.putExtra("gc_id", id);
        storeIntent.putExtra("title", title);
        storeIntent.putExtra("brand_id", "0");
        storeIntent.putExtra("price_area", "全部");
        startActivity(storeIntent);
    }

    private void getPlaces() {
        showProgressDialog();

        RequestBody body = new FormEncodingBuilder()
                .add("gc_id", id)
                .build();

        // Tagged with this fragment so onDestroyView can cancel it. The form body carries only
        // gc_id.
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getChandiList")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
            }


            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                Log.e("json", response);
                // A parse or access error leaves the list unchanged and tells the user.
                try {

                    PlaceGson result = JsonUtils.deserialize(response, PlaceGson.class);
                    // Any code other than 200 leaves the list as it is and shows no message.
                    if (result.getCode().equals("200")) {
                        mAdapter.setDatas(result.getResponse());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        });
    }
}
