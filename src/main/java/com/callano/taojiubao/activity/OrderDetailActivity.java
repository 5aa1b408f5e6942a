/*
 * Shows one order's details, taken from the order object passed in the launching Intent under
 * "data", and offers actions that depend on that order's state. onCreate binds the views, reads
 * the object and starts a POST whose reply fills the logistics row with its first tracking entry;
 * onResume then draws all other fields from the held object through updateUI. Taps reach onClick,
 * which routes the two bottom buttons by their current label to onLeftClick and onRightClick.
 * These open other screens or send cancel and confirm-receipt requests, whose success handlers
 * change the held order's state and redraw it.
 */
package com.callano.taojiubao.activity;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.OrderDetailData;
import com.callano.taojiubao.model.OrderExpress;
import com.callano.taojiubao.model.OrderExpressGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The annotated fields below are filled by ButterKnife.bind in onCreate and cannot be used
     * before it; they stay non-private so the binder can assign them.
     */
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    //底部栏
    @Bind(R.id.layout)
    LinearLayout bottomLayout;
    @Bind(R.id.order_detail_btn_bottom_left)
    Button mBtnBottomLeft;
    @Bind(R.id.order_detail_btn_bottom_right)
    Button mBtnBottomRight;
    //顶部栏
    @Bind(R.id.order_detail_tv_status)
    TextView mTvStatus;
    @Bind(R.id.order_detail_tv_num)
    TextView mTvNum;
    //物流信息
    @Bind(R.id.logistics_tv_title)
    TextView mTvLogiticsTitle;
    @Bind(R.id.logistics_tv_time)
    TextView mTvLogiticsTime;


    //收货信息
    @Bind(R.id.order_detail_tv_consignee)
    TextView mTvConsignee;
    @Bind(R.id.order_detail_tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.order_detail_tv_address)
    TextView mTvAddress;
    //商品信息
    @Bind(R.id.order_detail_iv_cover)
    ImageView mIvProductCover;
    @Bind(R.id.order_detail_tv_title)
    TextView mTvProductTitle;
    @Bind(R.id.order_detail_tv_phurchase_num)
    TextView mTvPhurchaseNum;
    @Bind(R.id.order_detail_tv_ptice)
    TextView mTvPtice;

    //费用
    @Bind(R.id.order_detail_tv_product_price)
    TextView mTvProductPrice;
    @Bind(R.id.order_detail_tv_freight)
    TextView mTvFreight;
    @Bind(R.id.order_detail_tv_discount)
    TextView mTvDiscount;

    @Bind(R.id.order_detail_tv_store)
    TextView mTvStore;

    @Bind(R.id.order_detail_ll_address)
    LinearLayout llAddress;

    /**
     * The order shown on this screen, set in init; updateUI, the click handlers and all three
     * requests read it, and the cancel and confirm handlers change it in place.
     */
    private OrderDetailData detail;

    /**
     * Null until getOrder's reply comes back with code "200"; the logistics row checks it to
     * choose between a toast and opening the logistics screen.
     */
    private OrderExpress express;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding has to come before init, because init writes to mToolbarTitle.
        ButterKnife.bind(this);
        init();
        // The logistics request runs asynchronously and needs detail, so init must run first; the
        // rest of the screen is drawn in onResume, which the framework calls after onCreate.
        getOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every time the activity comes to the foreground, and the cancel and confirm
        // handlers also call it directly after they change the order's state.
        updateUI(detail);
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The caller must put an OrderDetailData under "data", because every later method
        // dereferences detail.
        detail = (OrderDetailData) getIntent().getSerializableExtra("data");
        mToolbarTitle.setText(R.string.order_detail);
    }

    /**
     * 根据数据更新ui
     *
     * @param detail
     */
    private void updateUI(OrderDetailData detail) {
        // An address id of "0" hides the shipping block, and nothing here shows it again; every
        // visibility change in this method only hides a view, so a hidden view stays hidden on
        // later redraws.
        if (detail.getAddress_id().equals("0")) {
            llAddress.setVisibility(View.GONE);
        }
        //店铺
        mTvStore.setText(detail.getStore_name());

        //编号
        mTvNum.setText(detail.getOrder_sn());
        //收货信息
        mTvConsignee.setText(detail.getTurename());
        mTvMobile.setText(detail.getMobile());
        // The parts are joined with no separator: province "P", city "C", county "K" and street
        // "12 Road" display as "PCK12 Road".
        mTvAddress.setText(detail.getProvince_title() + detail.getCity_title() + detail.getCounty_title() + detail.getAdress());

        //商品
        ImageLoadProxy.displayImageWithLoadingPicture(detail.getGoodslist().get(0).getGoods_image(), mIvProductCover, R.drawable.default_load_img);
        mTvProductTitle.setText(detail.getGoodslist().get(0).getGoods_name());
        // Values are appended as they are, with no formatting: a goods price of 58.0 and a
        // quantity of 2 show as "￥58.0" and "x2".
        mTvPtice.setText("￥" + detail.getGoodslist().get(0).getGoods_price());
        mTvPhurchaseNum.setText("x" + detail.getGoodslist().get(0).getGoods_num());
        mTvProductPrice.setText("￥" + detail.getGoodslist().get(0).getGoods_pay_price());

        //运费
        mTvFreight.setText("+￥0.00");
        //优惠
        double d = detail.getGoodslist().get(0).getGoods_price() - detail.getGoodslist().get(0).getGoods_pay_price();
        // The discount line shows the order's voucher price appended after "-￥".
        mTvDiscount.setText("-￥" + detail.getVoucher_price());
        //订单状态以及按钮

        //取消
        if (detail.getOrder_state().equals("0")) {
            // A cancelled order has no actions, so the whole bottom bar is hidden.
            bottomLayout.setVisibility(View.GONE);
            mTvStatus.setText(R.string.has_been_canceled);
        }
        //待付款
        else if (detail.getOrder_state().equals("10")) {
            // This branch sets no button labels, so both buttons keep the text they already have.
            mTvStatus.setText(R.string.pending_payment);
        }
        //待发货
        else if (detail.getOrder_state().equals("20")) {
            mTvStatus.setText(R.string.to_be_shipped);
            // Only the left button stays visible; with lock_state 1 it reads refunding, a label
            // that neither click handler acts on.
            mBtnBottomRight.setVisibility(View.GONE);
            //退款中
            if (detail.getLock_state() == 1) {
                mBtnBottomLeft.setText(R.string.refunding);
            }
        }
        //待收货
        else if (detail.getOrder_state().equals("30")) {
            mTvStatus.setText(R.string.receipt_of_goods);
            mBtnBottomRight.setText(R.string.confirm_receipt);
            mBtnBottomLeft.setText(R.string.view_logicis);
        }
        //待评价
        else if (detail.getOrder_state().equals("40")) {
            mTvStatus.setText(R.string.to_be_evaluated);
            mBtnBottomLeft.setText(R.string.view_logicis);
            mBtnBottomRight.setText(R.string.to_comment);
            // is_evaluate 1 keeps the to_comment label, and any other value switches the right
            // button to already_comment, which onRightClick maps to the review-viewing screen;
            // confirmOrder sets 1, so a just-received order offers commenting.
            if (detail.getIs_evaluate() == 1) {
                mBtnBottomRight.setText(R.string.to_comment);
            } else {
                mBtnBottomRight.setText(R.string.already_comment);
            }
        }
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.order_detail_btn_bottom_left, R.id.order_detail_btn_bottom_right,
            R.id.order_detail_tv_copy, R.id.order_detail_ll_ligistics})
    public void onClick(View view) {
        // Both labels are read before the switch, so the bottom-button handlers act on the text
        // now shown, which updateUI sets from the order state.
        String left = mBtnBottomLeft.getText().toString().trim();
        String right = mBtnBottomRight.getText().toString().trim();
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //底部栏左
            case R.id.order_detail_btn_bottom_left:
                onLeftClick(left);
                break;
            //底部栏右
            case R.id.order_detail_btn_bottom_right:
                onRightClick(right);
                break;
            //复制
            case R.id.order_detail_tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number as it appears in mTvNum, trimmed.
                cm.setText(mTvNum.getText().toString().trim());
                ToastUtil.Short("已复制到黏贴板");
                break;
            //物流信息
            case R.id.order_detail_ll_ligistics:
                // express is only set after getOrder succeeds, so a tap before the reply arrives,
                // or after a failed request, shows a toast instead.
                if (express == null) {
                    ToastUtil.Short("暂无物流信息");
                    return;
                }
                Intent intent = new Intent(this, ViewLogisticsAcitivity.class);
                intent.putExtra("express", express);
                intent.putExtra("expressName", detail.getEpress_name());
                intent.putExtra("imgUrl", detail.getGoodslist().get(0).getGoods_image());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 左按钮
     */
    public void onLeftClick(String text) {
        // The action comes from the label plus the order state: the cancel label gives a confirmed
        // cancel request in state "10" but opens the refund screen in state "20".
        if (text.equals(getString(R.string.cancle_order)) && detail.getOrder_state().equals("10")) {
            new AlertDialog.Builder(this)
                    .setMessage("是否取消订单")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The cancel request is sent only after the user confirms in the
                            // dialog, using the stored login token.
                            cancleOrder(mUserInfoXML.getToken(), detail.getOrder_id());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissProgressDialog();
                        }
                    })
                    .show();
        }
        if (text.equals(getString(R.string.cancle_order)) && detail.getOrder_state().equals("20")) {
            Intent intent = new Intent(this, CommitRefundActivity.class);
            intent.putExtra("id", detail.getOrder_id());
            startActivity(intent);
        }
        //查看物流
        if (text.equals(getString(R.string.view_logicis))) {
            // Unlike the logistics row in onClick, this passes the order id rather than the
            // already fetched express object.
            Intent intent1 = new Intent(this, ViewLogisticsAcitivity.class);
            intent1.putExtra("imgUrl", detail.getGoodslist().get(0).getGoods_image());
            intent1.putExtra("orderId", detail.getOrder_id());
            startActivity(intent1);
        }

    }

    /**
     * 右按钮
     */
    public void onRightClick(String text) {
        //支付
        if (text.equals(getString(R.string.to_pay))) {
            // Passes the whole order plus its order number, payment number and amount; the amount
            // becomes a String by concatenation, so 99.5 is sent as "99.5".
            Intent intent = new Intent(this, PayCenterActivity.class);
            intent.putExtra("data", detail);
            intent.putExtra("orderNum", detail.getOrder_sn());
            intent.putExtra("payNum", detail.getPay_sn());
            intent.putExtra("payPrice", detail.getOrder_amount() + "");
            startActivity(intent);
        }
        //去评价
        if (text.equals(getString(R.string.to_comment))) {
            // Commenting and viewing comments both name the first goods entry by its rec_id, the
            // same single item that updateUI shows.
            Intent intent2 = new Intent(this, CommitCommentActivity.class);
            intent2.putExtra("orderId", detail.getOrder_id());
            intent2.putExtra("imgUrl", detail.getGoodslist().get(0).getGoods_image());
            intent2.putExtra("recId", detail.getGoodslist().get(0).getRec_id());
            startActivity(intent2);
        }
        //查看评价
        if (text.equals(getString(R.string.already_comment))) {
            Intent intent3 = new Intent(this, MyCommentActivity.class);
            intent3.putExtra("orderId", detail.getOrder_id());
            intent3.putExtra("imgUrl", detail.getGoodslist().get(0).getGoods_image());
            intent3.putExtra("recId", detail.getGoodslist().get(0).getRec_id());
            startActivity(intent3);
        }
        //确认收货
        if (text.equals(getString(R.string.confirm_receipt))) {
            // Unlike cancelling, confirming receipt sends the request at once, with no dialog.
            confirmOrder(mUserInfoXML.getToken(), detail.getOrder_id());
        }
    }

    /**
     * 根据订单id获取物流
     */
    private void getOrder() {
        // Posts order_id and the login token; only the express tracking data is used from the
        // reply.
        RequestBody requestBody = new FormEncodingBuilder()
                .add("order_id", detail.getOrder_id())
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Order/orderDetail")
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
                    // The reply is parsed twice: first as BaseGson to read code and msg, then, on
                    // "200", as OrderExpressGson for the payload.
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        OrderExpressGson result = JsonUtils.deserialize(json, OrderExpressGson.class);
                        express = result.getResponse().getExpress();
                        // Only the first tracking entry fills the row. An empty data list, or any
                        // other exception in this block, ends in the catch below and leaves the
                        // row as it was; express is already assigned by then, so the logistics row
                        // can still open.
                        if (express.getData().get(0)!=null){
                            mTvLogiticsTitle.setText(express.getData().get(0).getContext());
                            mTvLogiticsTime.setText(express.getData().get(0).getTime());
                        }

                    } else if (baseGson.getCode().equals("-1")) {
                        toLoginActivity(OrderDetailActivity.this);
                        ToastUtil.Short(baseGson.getMsg());
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param token
     * @param order_id
     */
    private void cancleOrder(String token, String order_id) {
        // The progress dialog shown here is dismissed in both the failure and the response
        // callbacks.
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder()
                .add("order_id", order_id)
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Order/orderCancel")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    dismissProgressDialog();
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    // The server message is shown once before the code is checked, whatever the
                    // code.
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        // Success changes only the local copy: state "0" plus the direct onResume
                        // call make updateUI hide the bottom bar and show the cancelled status,
                        // with no new fetch.
                        detail.setOrder_state("0");
                        onResume();
                    } else if (baseGson.getCode().equals("-1")) {
                        toLoginActivity(OrderDetailActivity.this);
                        ToastUtil.Short(baseGson.getMsg());
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmOrder(String token, String order_id) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("order_id", order_id)
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Order/trueFish")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    dismissProgressDialog();
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        // After receipt is confirmed, the local order moves to "40" with
                        // is_evaluate 1, so the redraw shows the to-be-evaluated status and a
                        // to_comment right button.
                        detail.setOrder_state("40");
                        detail.setIs_evaluate(1);
                        onResume();
                    } else if (baseGson.getCode().equals("-1")) {
                        // Code "-1" goes to the login screen; other codes leave only the message
                        // already shown above.
                        toLoginActivity(OrderDetailActivity.this);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
