/*
 * One RecyclerView switches between two adapters, one for point goods and one for the user's point
 * orders; each tab click swaps the adapter in, recolours the two labels and fetches that list
 * again. The goods list is a plain GET with no token, while the order list posts the token. Item
 * taps from both adapters come back to this activity, and onItemClick tells them apart by which
 * adapter is currently attached.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.PointOrderAdapter;
import com.callano.taojiubao.adapter.PointProductAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.PointOrderGson;
import com.callano.taojiubao.model.PointProduct;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城: the goods bought with points and the user's point orders, one list at a time. A good
 * opens the point order form, an order its detail.
 */
public class PointManageActivity extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.point_tv_product)
    TextView mTvProduct;
    @Bind(R.id.point_tv_order)
    TextView mTvOrder;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Handed to the adapters at construction; this class never adds to them itself, and fresh data
     * reaches the adapters through setDatas.
     */
    private List<PointProduct.ResponseEntity> mProducts = new ArrayList<>();
    private List<PointOrderGson.ResponseEntity> mOrders = new ArrayList<>();
    private PointProductAdapter mProductAdapter;
    private PointOrderAdapter mOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_manage);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.point_mall);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new PointProductAdapter(mProducts, this);
        mProductAdapter.setmOnItemClickLitener(this);
        mOrderAdapter = new PointOrderAdapter(mOrders, this);
        mOrderAdapter.setmOnItemClickLitener(this);
        // The goods tab is the starting one, so the screen opens with goods being fetched.
        showProducts();
    }

    @OnClick({R.id.back, R.id.point_tv_product, R.id.point_tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.point_tv_product:
                showProducts();
                break;
            case R.id.point_tv_order:
                showOrders();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // Identity check on the attached adapter: the position is only valid for the list on
        // screen, so it must index that same adapter.
        if (mRecyclerView.getAdapter() == mProductAdapter) {
            intent = new Intent(this, PointOrderFillActivity.class);
            // The chosen item goes as the "data" extra, so the entity types must be storable in an
            // Intent (Serializable or Parcelable).
            intent.putExtra("data", mProductAdapter.getItem(position));
        } else {
            intent = new Intent(this, PointOrderDetailActivity.class);
            intent.putExtra("data", mOrderAdapter.getItem(position));
        }
        startActivity(intent);
    }

    private void showProducts() {
        selectTab(mTvProduct, mTvOrder);
        // The adapter is attached before the request returns, so the tab shows its last loaded
        // items until the new reply arrives.
        mRecyclerView.setAdapter(mProductAdapter);
        // Every tab click refetches, even on the tab already shown.
        load(new Request.Builder().tag(this).url(URL.GET_POINT_PRODUCT).build(), true);
    }

    private void showOrders() {
        selectTab(mTvOrder, mTvProduct);
        mRecyclerView.setAdapter(mOrderAdapter);
        RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        load(new Request.Builder().post(body).tag(this).url(URL.POINT_ORDER_LIST).build(), false);
    }

    /**
     * Only text colour marks the selected tab: the first label gets primary, the other
     * text_color_little_black.
     */
    private void selectTab(TextView selected, TextView other) {
        selected.setTextColor(getResources().getColor(R.color.primary));
        other.setTextColor(getResources().getColor(R.color.text_color_little_black));
    }

    /**
     * products is captured as final so the callback knows which adapter the reply belongs to; a
     * late reply for the other tab still fills its own adapter, not the one on screen.
     */
    private void load(Request request, final boolean products) {
        showProgressDialog();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                if (baseGson.getCode().equals("200")) {
                    if (products) {
                        mProductAdapter.setDatas(JsonUtils.deserialize(json, PointProduct.class).getResponse());
                    } else {
                        mOrderAdapter.setDatas(JsonUtils.deserialize(json, PointOrderGson.class).getResponse());
                    }
                } else if (baseGson.getCode().equals("-1")) {
                    // The message is toasted before login opens, and unlike the point detail
                    // screen this one stays open.
                    ToastUtil.Short(baseGson.getMsg());
                    toLoginActivity(PointManageActivity.this);
                } else {
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }
}
