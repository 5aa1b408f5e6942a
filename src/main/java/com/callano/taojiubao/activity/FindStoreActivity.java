/*
 * Shows a list of goods categories and, in the find_frame_layout container, a StoreFilterFragment
 * for the selected category. onCreate sets up an empty SortAdapter, then getSortItem fetches the
 * categories. On a code-200 reply with at least one entry, the adapter gets the data, row 0 is
 * highlighted and its fragment is shown. Tapping a row highlights it and replaces the fragment
 * with one built from that row's id and name.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.SortAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.fragment.StoreFilterFragment;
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

public class FindStoreActivity extends BaseActivity implements OnItemClickLitener{


    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mTvAddress;
    @Bind(R.id.find_store_recycleview)
    RecyclerView mRecycleview;

    private List<SortData> mLists;
    private SortAdapter mAdapter;
    /**
     * Started in init and committed once, by getSortItem's reply. onItemClick starts a fresh
     * transaction each time because a committed transaction cannot be reused.
     */
    FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_store);
        ButterKnife.bind(this);
        init();
        getSortItem();
    }

    private void init() {
        ft = getSupportFragmentManager().beginTransaction();
        mToolbarTitle.setText(R.string.find_store);
        mTvAddress.setText("厦门");
        mLists = new ArrayList<>();
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SortAdapter(mLists, this);
        mRecycleview.setAdapter(mAdapter);
        // This activity is the item listener, so row taps arrive at onItemClick.
        mAdapter.setmOnItemClickLitener(this);
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: tapping row 2 highlights it and puts the fragment for that row's gc_id and
        // gc_name in place of the current one.
        ft = getSupportFragmentManager().beginTransaction();
        String id = mAdapter.getItem(position).getGc_id();
        String title = mAdapter.getItem(position).getGc_name();
        mAdapter.setBackground(position);
        ft.replace(R.id.find_frame_layout, StoreFilterFragment.newInstance(id, title));
        ft.commit();
    }

    private void getSortItem() {
        showProgressDialog();
        // The form body is empty because the category request sends no parameters.
        RequestBody requestBody = new FormEncodingBuilder()
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop-api.example/api.php?s=goods_class/getGoodsClass")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On failure only the dialog is closed, and the list stays empty.
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    SortGson result = JsonUtils.deserialize(json, SortGson.class);
                    // A non-200 code or an empty list leaves the list and the fragment area
                    // unchanged. An exception while parsing or applying the reply shows the
                    // network message.
                    if (result.getCode().equals("200")) {
                        if (result.getResponse().size() > 0) {
                            String id = result.getResponse().get(0).getGc_id();
                            String title = result.getResponse().get(0).getGc_name();
                            mAdapter.setDatas(result.getResponse());
                            mAdapter.setBackground(0);
                            ft.replace(R.id.find_frame_layout, StoreFilterFragment.newInstance(id, title));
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
