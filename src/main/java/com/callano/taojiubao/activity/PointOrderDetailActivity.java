/*
 * Shows one points-mall order passed in by the calling screen, then asks the server for its
 * shipping record. onCreate sets the layout, binds views and fills them from the order in the
 * intent. Only after that does it call getExpress, which needs that order's id. The express field
 * starts null and is set when the server replies with code 200, and onClick reads it to decide
 * whether the logistics screen can open.
 */
package com.callano.taojiubao.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.LogisticsGson;
import com.callano.taojiubao.model.OrderExpress;
import com.callano.taojiubao.model.PointOrderGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * Description :积分订单订单详情页面
 */
public class PointOrderDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.order_detail_btn_bottom_left)
    Button mBtnBottomLeft;
    @Bind(R.id.order_detail_btn_bottom_right)
    Button mBtnBottomRight;

    @Bind(R.id.order_detail_tv_status)
    TextView mTvStatus;//订单状态
    @Bind(R.id.order_detail_tv_num)
    TextView mTvNum;//订单编号
    @Bind(R.id.logistics_tv_title)
    TextView mTvLogiticsTitle;//物流信息标题
    @Bind(R.id.logistics_tv_time)
    TextView mTvLogiticsTime;//物流信息时间

    @Bind(R.id.order_detail_tv_consignee)
    TextView mTvConsignee;//收件人
    @Bind(R.id.order_detail_tv_mobile)
    TextView mTvMobile;//收件人电话
    @Bind(R.id.order_detail_tv_address)
    TextView mTvAddress;//收件人地址

    @Bind(R.id.order_detail_iv_cover)
    ImageView mIvProductCover;
    @Bind(R.id.order_detail_tv_title)
    TextView mTvProductTitle;
    @Bind(R.id.order_detail_tv_phurchase_num)
    TextView mTvPhurchaseNum;
    @Bind(R.id.order_detail_tv_ptice)
    TextView mTvPtice;
    /**
     * The order received through the intent extra "data". It is set once in init and read again by
     * getExpress and by the logistics branch of onClick.
     */
    private PointOrderGson.ResponseEntity detail;
    private OrderExpress express;//物流信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // it and throws on any missing id.
        setContentView(R.layout.activity_point_order_detail);
        ButterKnife.bind(this);
        init();
        //获取物流信息
        getExpress();
    }

    /**
     * 初始化控件和数据
     */
    private void init() {
        // Requires the caller to put a serializable PointOrderGson.ResponseEntity under the key
        // "data", since updateUI dereferences it right away.
        detail = (PointOrderGson.ResponseEntity) getIntent().getSerializableExtra("data");

        mToolbarTitle.setText(R.string.order_detail);
        updateUI(detail);
    }

    /**
     * 更新UI
     *
     * @param response
     */
    private void updateUI(PointOrderGson.ResponseEntity response) {

        // Adding an empty string turns the order number into text, so setText gets a string rather
        // than being handed a number it would treat as a resource id.
        mTvNum.setText(response.getOrder_sn() + "");
        mTvConsignee.setText(response.getAddress().getTurename());
        mTvMobile.setText(response.getAddress().getMobile());
        // Province, city, county and street are joined with no separator, so "A", "B", "C" and "D"
        // become "ABCD".
        mTvAddress.setText(response.getAddress().getProvince_title() + response
                .getAddress().getCity_title() + response.getAddress().getCounty_title
                () + response.getAddress().getAdress());

        ImageLoadProxy.displayImageWithLoadingPicture(response.getGoods().getThum_img(),
                mIvProductCover, R.drawable.default_load_img);
        mTvProductTitle.setText(response.getGoods().getTitle());
        // The price gets the points unit appended, so 500 shows as 500 followed by that unit. The
        // quantity gets an "x" prefix, so 2 shows as "x2".
        mTvPtice.setText(response.getGoods_score() + "分");
        mTvPhurchaseNum.setText("x" + response.getGoods_num());
        //订单状态 0,取消兑换,10,待确认,20,待发货,30,待收货,40,待评价
        if (response.getApply_status().equals("0")) {
            mTvStatus.setText(R.string.has_been_canceled);
        } else if (response.getApply_status().equals("10")) {
            mTvStatus.setText("待确认");
        } else if (response.getApply_status().equals("20")) {
            mTvStatus.setText(R.string.to_be_shipped);
        } else if (response.getApply_status().equals("30")) {
            mTvStatus.setText(R.string.receipt_of_goods);
        } else if (response.getApply_status().equals("40")) {
            mTvStatus.setText(R.string.to_be_evaluated);
        }
    }

    @OnClick({R.id.back, R.id.order_detail_btn_bottom_left, R.id.order_detail_btn_bottom_right,
            R.id.order_detail_tv_copy, R.id.order_detail_ll_ligistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_detail_btn_bottom_left:
                break;
            case R.id.order_detail_btn_bottom_right:
                break;
            case R.id.order_detail_tv_copy:
                //复制订单编号
                ClipboardManager cm = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // Copies the number as it is displayed, trimmed, rather than reading it from
                // detail again.
                cm.setText(mTvNum.getText().toString().trim());
                ToastUtil.Short("已复制到黏贴板");
                break;
            case R.id.order_detail_ll_ligistics:
                // If the logistics request has not yet returned a record, or the server returned
                // none, tapping shows a no-logistics toast instead of opening the screen.
                if (express == null) {
                    ToastUtil.Short("暂无物流信息");
                    break;
                }
                // The logistics screen receives the express object, the courier name and this
                // order's cover image URL under the keys express, expressName and imgUrl.
                Intent intent = new Intent(this, ViewLogisticsAcitivity.class);
                //传物流对象
                intent.putExtra("express", express);
                //传物流公司名称
                intent.putExtra("expressName", detail.getEpress_name());
                //传商品封面地址
                intent.putExtra("imgUrl", detail.getGoods().getThum_img());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取物流信息
     */
    private void getExpress() {
        //请求体
        RequestBody requestBody = new FormEncodingBuilder()
                .add("id", detail.getId() + "")//订单id
                .add("token", mUserInfoXML.getToken())
                .build();
        //请求对象
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Sharp/getSharpExpress")
                .build();
        // The form posts the order id and the user token. The request is tagged with this
        // activity, so OkHttp can find or cancel it by that tag.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a network failure only a toast is shown, and express stays null.
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                Log.e("json", s);
                //预解析Gson
                BaseGson baseGson = JsonUtils.deserialize(s, BaseGson.class);
                // The body is parsed twice: first as BaseGson just to read code and msg, then,
                // only for code 200, as LogisticsGson for the payload.
                if (baseGson.getCode().equals("200")) {
                    LogisticsGson result = JsonUtils.deserialize(s, LogisticsGson.class);
                    // express is stored even when it holds no entries, so a later tap on the
                    // logistics row still opens the logistics screen.
                    express = result.getResponse().getExpress();
                    // Each check guards the next call, so a missing or empty list leaves the
                    // logistics title and time unchanged. Otherwise the first entry supplies both.
                    if (express != null && express.getData() != null && !express.getData().isEmpty() && express.getData().get(0) != null) {
                        mTvLogiticsTitle.setText(express.getData().get(0).getContext());
                        mTvLogiticsTime.setText(express.getData().get(0).getTime());
                    }
                } else if (baseGson.getCode().equals("-1")) {
                    // Code -1 shows the server's message and sends the user to login. Any other
                    // code is ignored.
                    ToastUtil.Short(baseGson.getMsg());
                    toLoginActivity(PointOrderDetailActivity.this);
                }
            }
        });
    }
}
