/*
 * Order list for one order state. newInstance puts the state in the arguments, and onCreateView
 * reads it and sets up an empty adapter. Every onResume posts the state to fetch the list. Each
 * request goes through post, which adds the saved token, tags the call with the fragment and
 * handles the reply by endpoint and code. A row click opens the order detail. The row buttons are
 * told apart by their label text: they cancel or confirm orders through post, or open the refund,
 * logistics, payment or comment screens. Pending calls are cancelled in onDestroyView.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.activity.CommitCommentActivity;
import com.callano.taojiubao.activity.CommitRefundActivity;
import com.callano.taojiubao.activity.MyCommentActivity;
import com.callano.taojiubao.activity.OrderDetailActivity;
import com.callano.taojiubao.activity.PayCenterActivity;
import com.callano.taojiubao.activity.ViewLogisticsAcitivity;
import com.callano.taojiubao.adapter.WaitOrderAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.OrderDetailData;
import com.callano.taojiubao.model.OrderDetailGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * One tab of my orders: the orders in one state ("" all, "10" to pay, "20" to ship, "30" to
 * receive, "40" to comment). A row opens the order detail; its buttons act as the detail's do.
 */
public class WaitPayOrderFragment extends BaseFragment implements OnItemClickLitener, WaitOrderAdapter.OrderClickListner {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled from the GET_ORDER_LIST reply; onLeftClick and onRightClick read orders from it by
     * position.
     */
    private WaitOrderAdapter mAdapter;
    /**
     * Read from the arguments in onCreateView and posted as order_state by getOrders.
     */
    private String orderState;

    public static WaitPayOrderFragment newInstance(String orderState) {
        WaitPayOrderFragment fragment = new WaitPayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyler_view, container, false);
        ButterKnife.bind(this, view);
        // Must be read before onResume, because getOrders posts this value.
        orderState = getArguments().getString("orderState");
        // Starts without data; the first reply fills it.
        mAdapter = new WaitOrderAdapter(null, getActivity());
        mAdapter.setmOnItemClickLitener(this);
        mAdapter.setOrderClickListner(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list every time the fragment resumes, for example after
        // returning from the pay or comment screen.
        getOrders();
    }

    private void getOrders() {
        post(URL.GET_ORDER_LIST, new FormEncodingBuilder().add("order_state", orderState));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the tagged calls so a late reply does not reach the adapter after unbinding.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The whole OrderDetailData is passed as the "data" extra, so the detail screen needs no
        // further request.
        intent.putExtra("data", mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onLeftClick(String str, int position) {
        OrderDetailData data = mAdapter.getItem(position);
        // The same cancle_order label means two things: for state "10" the order is cancelled in
        // place, and for state "20" the refund screen opens. Any other state with that label does
        // nothing.
        if (str.equals(getString(R.string.cancle_order)) && data.getOrder_state().equals("10")) {
            post(URL.CANCLE_ORDER, new FormEncodingBuilder().add("order_id", data.getOrder_id()));
        } else if (str.equals(getString(R.string.cancle_order)) && data.getOrder_state().equals("20")) {
            Intent intent = new Intent(getActivity(), CommitRefundActivity.class);
            intent.putExtra("id", data.getOrder_id());
            startActivity(intent);
        } else if (str.equals(getString(R.string.view_logicis))) {
            Intent intent = new Intent(getActivity(), ViewLogisticsAcitivity.class);
            // Uses the first goods line for the image, so the order must have at least one goods
            // item.
            intent.putExtra("imgUrl", data.getGoodslist().get(0).getGoods_image());
            intent.putExtra("orderId", data.getOrder_id());
            startActivity(intent);
        }
    }

    @Override
    public void onRightClick(String str, int position) {
        OrderDetailData data = mAdapter.getItem(position);
        // Actions are chosen by comparing the clicked label with string resources, so the adapter
        // must show exactly these texts.
        if (str.equals(getString(R.string.to_pay))) {
            Intent intent = new Intent(getActivity(), PayCenterActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("orderNum", data.getOrder_sn());
            intent.putExtra("payNum", data.getPay_sn());
            // The amount is turned into a String by concatenation because the payment screen gets
            // it as text.
            intent.putExtra("payPrice", data.getOrder_amount() + "");
            startActivity(intent);
        } else if (str.equals(getString(R.string.confirm_receipt))) {
            post(URL.CONFIRRM_ORDER, new FormEncodingBuilder().add("order_id", data.getOrder_id()));
        } else if (str.equals(getString(R.string.to_comment)) || str.equals(getString(R.string.already_comment))) {
            Intent intent = new Intent(getActivity(), str.equals(getString(R.string.to_comment))
                    ? CommitCommentActivity.class : MyCommentActivity.class);
            intent.putExtra("orderId", data.getOrder_id());
            intent.putExtra("imgUrl", data.getGoodslist().get(0).getGoods_image());
            // Only the first goods line's rec_id and image are sent, even for orders with several
            // goods.
            intent.putExtra("recId", data.getGoodslist().get(0).getRec_id());
            startActivity(intent);
        }
    }

    /**
     * Posts form + token to url: the order list is shown from its reply; after a cancel or a
     * receipt the list is asked for again.
     */
    private void post(final String url, FormEncodingBuilder form) {
        showProgressDialog();
        // The token is appended to whatever fields the caller added, so every endpoint receives
        // it.
        RequestBody body = form.add("token", UserInfoXML.getInstance(getActivity()).getToken()).build();
        // The tag lets onDestroyView cancel the call.
        Request request = new Request.Builder().post(body).tag(this).url(url).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                // The reply is first read as BaseGson to get code and msg; only a list reply is
                // parsed a second time as OrderDetailGson.
                BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                if (baseGson.getCode().equals("200") && url.equals(URL.GET_ORDER_LIST)) {
                    mAdapter.setDatas(JsonUtils.deserialize(json, OrderDetailGson.class).getResponse());
                } else if (baseGson.getCode().equals("200")) {
                    ToastUtil.Short(baseGson.getMsg());
                    getOrders();
                } else if (baseGson.getCode().equals("-1")) {
                    ((BaseActivity) getActivity()).toLoginActivity(getActivity());
                } else {
                    ToastUtil.Short(baseGson.getMsg());
                }
            }
        });
    }
}
