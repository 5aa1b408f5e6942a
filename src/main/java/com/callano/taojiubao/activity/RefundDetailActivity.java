/*
 * Shows one refund or return record fetched from the server by its refund number. onCreate binds
 * views, reads refund_sn from the intent and posts a request. The response is parsed in two
 * passes: first for the status code, then, on success, into the full detail that initView writes
 * to the screen. A code of -1 sends the user to log in, and the copy control puts the refund
 * number on the clipboard.
 */
package com.callano.taojiubao.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.RefundDetail;
import com.callano.taojiubao.model.RefundDetailGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 功能：退款 退货详情
 */
public class RefundDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.refund_detail_tv_order_status)
    TextView mTvOrderStatus;
    @Bind(R.id.refund_detail_tv_status)
    TextView mTvStatus;
    @Bind(R.id.refund_detail_tv_num)
    TextView mTvNum;
    @Bind(R.id.refund_detail_tv_time)
    TextView mTvTime;
    @Bind(R.id.refund_detail_tv_price)
    TextView mTvRefundPrice;
    @Bind(R.id.refund_detail_tv_reson)
    TextView mTvReson;
    @Bind(R.id.refund_detail_tv_result)
    TextView mTvResult;

    private String refund_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        init();
        // Runs after init because the request body needs refund_sn.
        getDetail();
    }

    private void init() {
        refund_sn = getIntent().getStringExtra("refund_sn");
        mToolbarTitle.setText(R.string.refund_detail);

    }

    /**
     * add_time gets three zeros appended before parsing, which multiplies it by 1000 as text, so
     * "123" becomes "123000". refund_state values 1, 2 and 3 map to refunding, succeeded and
     * failed. Any other value leaves the status text as it was.
     */
    private void initView(RefundDetail detail) {
        mTvNum.setText(detail.getRefund_sn());
        mTvTime.setText(Tools.parseTime(detail.getAdd_time() + "000"));
        mTvRefundPrice.setText("￥" + detail.getRefund_amount());
        mTvReson.setText(detail.getReason_info());
        mTvResult.setText(detail.getAdmin_message());
        if(detail.getRefund_state() == 1){
            mTvStatus.setText(R.string.order_refunding);
        }else if(detail.getRefund_state() == 2){
            mTvStatus.setText(R.string.order_refund_success);
        }else if(detail.getRefund_state() == 3){
            mTvStatus.setText(R.string.order_refund_fail);
        }
    }

    @OnClick({R.id.back, R.id.refund_detail_tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refund_detail_tv_copy:  //复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed refund number, so the clipboard gets whatever initView last
                // set.
                cm.setText(mTvNum.getText().toString().trim());
                ToastUtil.Short("已复制到黏贴板");
                break;
        }
    }

    private void getDetail() {
        // The token comes from the stored user info held by the base activity. Tagging the request
        // with this activity lets it be matched by tag later.
        RequestBody requestBody = new FormEncodingBuilder()
                .add("refund_sn", refund_sn)
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Order/getOrderRefundDetail")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    // The first pass reads only the envelope to check the code. The body is
                    // deserialized a second time into RefundDetailGson only when the code is
                    // "200". Any exception in this block, including one from initView, is shown as
                    // the same network error as a failed request.
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        RefundDetailGson result = JsonUtils.deserialize(json, RefundDetailGson.class);
                        initView(result.getResponse());
                    } else if (baseGson.getCode().equals("-1")) {
                        ToastUtil.Short(baseGson.getMsg());
                        toLoginActivity(RefundDetailActivity.this);
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }
}
