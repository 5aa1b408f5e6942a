/*
 * Lets the user confirm a points-mall exchange for one product and submit it with a delivery
 * address. onCreate fills the product views from the intent and loads the user's default address.
 * The user may instead pick an address through ManageAddressActivity, whose reply arrives in
 * onActivityResult. Both paths end in updateAddressUI, which sets addressId; commit is refused
 * while addressId is empty, and commitOrder finishes the screen when the server answers with code
 * 200.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.AddressData;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.DefaultAddressGson;
import com.callano.taojiubao.model.PointProduct;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * Description :积分商城订单提交页面
 */
public class PointOrderFillActivity extends BaseActivity {

    @Bind(R.id.order_fill_tv_name)
    TextView mTvName;//收货人

    @Bind(R.id.order_fill_tv_mobile)
    TextView mTvMobile;// 收货人电话

    @Bind(R.id.order_fill_tv_address)
    TextView mTvAddress;//收货人地址

    @Bind(R.id.order_fill_iv_cover)
    ImageView mIvCover;//商品封面

    @Bind(R.id.order_fill_tv_title)
    TextView mTvTitle;//商品标题

    @Bind(R.id.order_fill_tv_num)
    TextView mTvNum;//商品数量

    @Bind(R.id.order_fill_tv_point)
    TextView mTvPoint;//商品单价(积分)

    @Bind(R.id.order_fill_tv_actually_paid)
    TextView mTvTotalPoint;//总积分
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * The product from the intent extra "data". commitOrder later reads its id for the goods_id
     * field.
     */
    private PointProduct.ResponseEntity data;
    /**
     * Empty until an address is loaded or picked. Whichever of the default-address reply and the
     * picker result calls updateAddressUI last decides its value.
     */
    private String addressId;//收货地址ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_order_fill);
        ButterKnife.bind(this);
        init();
        //获取默认地址
        getDefaultAddress();
    }

    /**
     * 初始化控件和数据
     */
    private void init() {
        mToolbarTitle.setText(R.string.order_fill);
        // Requires the caller to pass a serializable PointProduct.ResponseEntity under "data",
        // since updateProductUI dereferences it at once.
        data = (PointProduct.ResponseEntity) getIntent().getSerializableExtra("data");
        //更新商品UI
        updateProductUI(data);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back, R.id.order_fill_ll_choose_address, R.id.order_fill_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_fill_ll_choose_address:
                //选择地址
                Intent intent = new Intent(this, ManageAddressActivity.class);
                intent.putExtra("source", "1");
                // Request code 10 marks this launch so onActivityResult can recognise the picker's
                // reply, and the extra source "1" is passed along to the picker.
                startActivityForResult(intent, 10);
                break;
            case R.id.order_fill_tv_commit:
                // TextUtils.isEmpty covers both null, before any address arrives, and an empty id.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.Short(R.string.choose_address);
                    break;
                }
                //提交订单
                commitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择收货地址返回
        if (requestCode == 10 && data != null) {
            AddressData addressData = (AddressData) data.getSerializableExtra("data");
            //更新收货地址UI
            updateAddressUI(addressData);
        }
    }

    /**
     * 更新收货地址UI
     *
     * @param addressData 收货地址对象
     */
    private void updateAddressUI(AddressData addressData) {
        // Storing the id here is what lets commit proceed, so both address sources must go through
        // this method.
        addressId = addressData.getId();
        mTvName.setText(addressData.getTurename());
        mTvMobile.setText(addressData.getMobile());
        mTvAddress.setText(addressData.getProvince_title() + addressData.getCity_title() +
                addressData.getCounty_title() + addressData.getAdress());
    }

    /**
     * 更新商品UI
     *
     * @param data 商品对象
     */
    private void updateProductUI(PointProduct.ResponseEntity data) {
        mTvTitle.setText(data.getTitle());
        // Unit price and total show the same points value, matching the quantity of 1 that
        // commitOrder sends; for example, 300 points shows 300 in both. Adding an empty string
        // keeps setText from treating the number as a resource id.
        mTvPoint.setText(data.getPoints() + "");
        mTvTotalPoint.setText(data.getPoints() + "");
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), mIvCover, R
                .drawable.default_load_img);
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        // The progress dialog opened here is closed in both callbacks.
        showProgressDialog();
        //请求体
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        //请求对象
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Users/getAddressDefault")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                Log.e("json", s);
                // Anything thrown while parsing the body or filling the address views, such as a
                // non-JSON reply, is caught and shown as a network-anomaly toast.
                try {
                    //预解析Gson
                    BaseGson baseGson = JsonUtils.deserialize(s, BaseGson.class);
                    // Code 200 carries the default address in the response object. Code -1 shows
                    // the message and goes to login, and any other code only shows the server's
                    // message.
                    if (baseGson.getCode().equals("200")) {
                        DefaultAddressGson result = JsonUtils.deserialize(s,
                                DefaultAddressGson.class);
                        updateAddressUI(result.getResponse());
                    } else if (baseGson.getCode().equals("-1")) {
                        ToastUtil.Short(baseGson.getMsg());
                        toLoginActivity(PointOrderFillActivity.this);
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The progress dialog stays up until one of the callbacks below dismisses it, on failure
        // or on any reply.
        showProgressDialog();
        //请求体
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("addr_id", addressId)//收货地址ID
                .add("goods_id", data.getId() + "")//商品ID
                .add("goods_num", "1")//商品数量
                .build();
        //请求对象
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Sharp/setSharpUser")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                Log.e("json", s);
                try {
                    //预解析Gson
                    BaseGson baseGson = JsonUtils.deserialize(s, BaseGson.class);
                    // The server's message is shown for every code. On 200 the screen closes and
                    // returns to the one that opened it; on -1 the message is shown a second time
                    // before the login screen opens.
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        finish();
                    } else if (baseGson.getCode().equals("-1")) {
                        ToastUtil.Short(baseGson.getMsg());
                        toLoginActivity(PointOrderFillActivity.this);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }
}
