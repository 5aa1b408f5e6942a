/*
 * Shows a three-column grid of places of origin for one category, and opens a product list
 * filtered by the tapped place. newInstance stores the category id and title as arguments, and
 * onCreate reads them back. onCreateView binds the views, sets up an empty adapter and posts the
 * category id to the server. The response fills the adapter and switches between the grid and the
 * no-result text. Requests are tagged with the fragment, so onDestroyView can cancel any that are
 * still pending before the views are unbound.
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
import com.callano.taojiubao.adapter.PlaceAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyGridLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class PlaceFragment extends BaseFragment implements OnItemClickLitener {

    @Bind(R.id.place_recycleview)
    RecyclerView mPlaceRecycleview;
    @Bind(R.id.no_result)
    TextView mTvNoResult;
    private String id, title;
    private PlaceAdapter mAdapter;
    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no container layout params are applied to the root
        // view.
        parentView = inflater.inflate(R.layout.fragment_place, null);
        // Binding has to come before init(), which reads mPlaceRecycleview straight away.
        ButterKnife.bind(this, parentView);
        init();
        getPlaces();
        return parentView;
    }

    public static PlaceFragment newInstance(String id, String title) {
        PlaceFragment mPlaceFragment = new PlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        mPlaceFragment.setArguments(bundle);
        return mPlaceFragment;
    }


    private void init() {
        mPlaceRecycleview.setLayoutManager(new FullyGridLayoutManager(getActivity(),3));

        // Starts with no data; getPlaces() fills the list once the server answers.
        mAdapter = new PlaceAdapter(null, getActivity());
        mPlaceRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle that newInstance sets; both values are used later as
        // request and intent fields.
        id = getArguments().getString("id");
        title = getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call tagged with this fragment in getPlaces before unbind nulls the views
        // that its callback touches.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Place and category come from data, while brand and price range are passed as fixed
        // values.
        String place_id = mAdapter.getItem(position).getChandi_id();
        Intent mIntent = new Intent(getActivity(), ProductListActivity.class);
        mIntent.putExtra("place_id", place_id);// 产地ID
        mIntent.putExtra("gc_id", id);// 分类ID
        mIntent.putExtra("title", title);
        mIntent.putExtra("brand_id", "0");
        mIntent.putExtra("price_area", "全部");
        startActivity(mIntent);
    }

    /**
     * 获取产地
     */
    private void getPlaces() {
        // The dialog is dismissed in both callbacks, on failure and on every response, whether or
        // not it parses.
        showProgressDialog();
        RequestBody mBody = new FormEncodingBuilder()
                .add("gc_id", id)
                .build();
        Request request = new Request.Builder().post(mBody)
                .tag(this)
                .url("https://shop.example/api.php?s=Goods/getChandiList").build();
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
                    PlaceGson mResult = JsonUtils.deserialize(json, PlaceGson.class);
                    // Any code other than "200" leaves the adapter and the view visibility
                    // unchanged and shows no message.
                    if (mResult.getCode().equals("200")) {
                        mAdapter.setDatas(mResult.getResponse());
                        // An empty list hides the grid and shows the no-result text; one or more
                        // places do the reverse.
                        if (mResult.getResponse().size() == 0) {
                            mPlaceRecycleview.setVisibility(View.GONE);
                            mTvNoResult.setVisibility(View.VISIBLE);
                        } else {
                            mPlaceRecycleview.setVisibility(View.VISIBLE);
                            mTvNoResult.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }
}
