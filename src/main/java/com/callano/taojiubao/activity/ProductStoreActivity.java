/*
 * Lists the stores that carry one product and returns the store the user taps. onCreate binds the
 * views and puts a ProductStoreAdapter over mList, with this activity as its click listener. It
 * then calls getStores, which posts the "id" and "areaId" extras along with the longitude and
 * latitude. A "200" reply is appended to mList and handed to the adapter. A tap puts that row's
 * StoreData in the result and finishes.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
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
import com.callano.taojiubao.adapter.ProductStoreAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.fragment.CityFragment;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.model.StoreGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stores that carry the product "id" in the area "areaId" ("0": all), nearest first. A picked
 * store goes back as the "store" extra with result CityFragment.CHANGE_CITY.
 */
public class ProductStoreActivity extends BaseActivity implements OnItemClickLitener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Given to the adapter at construction. getStores appends to it without clearing, and only
     * onCreate calls getStores, once per instance.
     */
    private List<StoreData> mList = new ArrayList<>();
    private ProductStoreAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_list);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.store_list);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request starts, so rows can be set as soon as the
        // reply arrives.
        mAdapter = new ProductStoreAdapter(mList, this);
        mAdapter.setmOnItemClickLitener(this);
        mRecyclerView.setAdapter(mAdapter);
        getStores();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // putExtra accepts this object, so StoreData is Serializable or Parcelable; the caller
        // reads it back under the key "store".
        intent.putExtra("store", mAdapter.getItem(position));
        // The result code is CityFragment.CHANGE_CITY, not RESULT_OK, so the caller has to compare
        // against that value.
        setResult(CityFragment.CHANGE_CITY, intent);
        finish();
    }

    private void getStores() {
        showProgressDialog();
        // Coordinates are read from LocationInfoXML when the request is built, so the request
        // carries whatever location it holds at that moment.
        LocationInfoXML location = LocationInfoXML.getInstance(this);
        RequestBody requestBody = new FormEncodingBuilder()
                .add("goods_id", getIntent().getStringExtra("id"))
                .add("area_id", getIntent().getStringExtra("areaId"))
                .add("longitude", location.getLongtitude())
                .add("latitude", location.getLatitude())
                .build();
        Request request = new Request.Builder().post(requestBody).tag(this).url(URL.GET_STORE_BY_PRODUCT).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                showToast(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Dismissed first on both paths, so the dialog never outlives the request's
                // callback.
                dismissProgressDialog();
                StoreGson result = JsonUtils.deserialize(json, StoreGson.class);
                if (result.getCode().equals("200")) {
                    mList.addAll(result.getResponse());
                    mAdapter.setDatas(mList);
                } else {
                    // On any code other than "200" the server's msg is shown and the list stays
                    // empty.
                    showToast(result.getMsg());
                }
            }
        });
    }
}
