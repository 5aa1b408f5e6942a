/*
 * Shows an order's number and price from the intent and, when the pay button is pressed, posts the
 * user's token and the pay number to one of two endpoints, chosen by the "isGame" flag. The reply
 * is parsed as a BaseGson whose message is toasted on every reply; code "200" closes the screen,
 * "-1" opens the login screen, and any other code leaves this screen open so the payment can be
 * tried again.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 支付中心: shows the order number and the amount ("orderNum", "payNum", "payPrice") and asks the
 * payment service (Wxpay/getIndex, or Wxpay/getExchange for a game prize's order, "isGame") to settle
 * the pay number; the screen closes once it is paid.
 */
public class PayCenterActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.pay_tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.pay_tv_price)
    TextView mTvPrice;

    /**
     * Kept from the "payNum" extra because pay() runs later, on a click; it is sent as the
     * "pay_sn" form field.
     */
    private String payNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.pay_center);
        payNum = getIntent().getStringExtra("payNum");
        mTvOrderNum.setText(getIntent().getStringExtra("orderNum"));
        // The price extra is shown after a ￥ sign exactly as given, with no number formatting; a
        // missing extra would show "￥null", since string concatenation prints null that way.
        mTvPrice.setText("￥" + getIntent().getStringExtra("payPrice"));
    }

    @OnClick({R.id.back, R.id.pay_btn_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay_btn_wechat:
                pay();
                break;
        }
    }

    private void pay() {
        // The dialog is dismissed in both callbacks, on failure and on any reply.
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("pay_sn", payNum)
                .build();
        Request request = new Request.Builder().post(body).tag(this).url(getIntent().getBooleanExtra("isGame", false) ? URL.WEIXIN_GETEXCHANGE : URL.WEIXIN_PAY).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                BaseGson result = JsonUtils.deserialize(json, BaseGson.class);
                ToastUtil.Short(result.getMsg());
                if (result.getCode().equals("200")) {
                    finish();
                } else if (result.getCode().equals("-1")) {
                    // The toast above has already shown the server's message before the login
                    // screen opens.
                    toLoginActivity(PayCenterActivity.this);
                }
            }
        });
    }
}
