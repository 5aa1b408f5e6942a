/*
 * Shows one product order before it is placed and sends it to the server. onCreate reads the
 * store, product and quantity from the launching intent, fills the product and price rows, and
 * starts two requests: one loads the user's default delivery address and one loads the user's
 * balance, which caps the discount and sets the amount to pay. The shared fields totalPrice,
 * discount, actuallyPrice, addressId and logiticsMode are written by these steps and by the
 * delivery radio buttons. commitOrder posts them, and a successful reply opens the payment screen
 * with the new order and pay numbers. The address can also be replaced by picking one on the
 * address screen.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.AddressData;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.DefaultAddressGson;
import com.callano.taojiubao.model.OrderPayGson;
import com.callano.taojiubao.model.ProductDetailData;
import com.callano.taojiubao.model.UserInfoGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.SaveInfo;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 填写订单详情
 */
public class OrderFillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	@Bind(R.id.order_fill_rg_logistics) RadioGroup  mlRadioGroup;
	@Bind(R.id.order_fill_rb_home_delivery) RadioButton mRbHome;
	@Bind(R.id.order_fill_rb_door)          RadioButton mRbDoor;
	@Bind(R.id.toolbar_title)            TextView    mToolbarTitle;
	@Bind(R.id.order_fill_tv_name)       TextView    mTvName;
	@Bind(R.id.order_fill_tv_mobile)     TextView    mTvMobile;
	@Bind(R.id.order_fill_tv_address)    TextView    mTvAddress;
	@Bind(R.id.order_fill_iv_cover)      ImageView   mIvCover;
	@Bind(R.id.order_fill_tv_title)      TextView    mTvTitle;
	@Bind(R.id.order_fill_tv_ptice)      TextView    mTvPtice;
	@Bind(R.id.order_fill_tv_num)        TextView    mTvNum;
	@Bind(R.id.order_fill_tv_message)    EditText    mEdtMessage;
	@Bind(R.id.order_fill_tv_product_price)    TextView    mTvProductPrice;
	@Bind(R.id.order_fill_tv_freight)    TextView    mTvFreight;
	@Bind(R.id.order_fill_tv_discount)   TextView    mTvDiscount;
	@Bind(R.id.order_fill_tv_store)      TextView    mTvStore;
	@Bind(R.id.order_fill_tv_store_address) TextView mTvStoreAddress;
	@Bind(R.id.order_fill_tv_store_mobile) TextView mTvStoreMobile;
	@Bind(R.id.order_fill_tv_actually_paid)TextView mTvActuallyPaid;
	@Bind(R.id.order_fill_tv_point)      TextView mTvPoint;
    @Bind(R.id.order_fill_ll_adress) LinearLayout llAdress;

	/**
	 * Quantity from the intent, defaulting to 1; it multiplies the unit price and the per-item
	 * discount.
	 */
	private int purchaseNum;
	private String storeName;
	private String storeId;
	private String addressId;
	private String message;
	private CloudStore	           storeDetail;    //店铺信息
	private ProductDetailData product;
	/**
	 * Nothing in this class changes freight, so it adds 0.0 to every total.
	 */
	private double                 totalPrice	= 0.0;	    // 商品的总价格
	private double                 actuallyPrice  = 0.0;	    // 实际支付价格
	private double                 freight        = 0.0;	    // 配送费
	private double                 discount 		 = 0.0;		// 优惠金额
	private double				   balance 		 = 0.0;		// 用户余额
	/**
	 * Stays empty unless the product has a limited-price entry; it is sent as promotions_id.
	 */
	private String				   xianshiId = "";
	private String				   payment = "online";
	/**
	 * "1" means home delivery and "2" means pickup at the store, set by onCheckedChanged and sent
	 * as delivery_type.
	 */
	private String logiticsMode = "1";
	/**
	 * Request code for the address picker, matched again in onActivityResult.
	 */
	public static final int CHANGE_ADDRESS = 0x0a;
	/**
	 * Null until the default address loads or an address is picked; the commit check relies on
	 * that.
	 */
	AddressData address;
	
	
	/**
	 * ButterKnife.bind must come before init, because init writes to the bound views. init must
	 * run before the two requests, because getCoupon's reply reads the discount and product that
	 * init sets. The two requests run at the same time and can finish in either order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_fill);
		ButterKnife.bind(this);
		init();
		getDefaultAddress();
		getCoupon(mUserInfoXML.getToken());
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The "storedetail" and "product" extras are used without a null check, so the caller must
		// always supply both.
		mToolbarTitle.setText(R.string.order_fill);

		storeDetail = (CloudStore) getIntent().getSerializableExtra("storedetail");             //商店信息
		storeId     = storeDetail.getStoreId();                                                 //店铺id
		storeName   = storeDetail.getStoreName();                                               //店铺名称
		purchaseNum = getIntent().getIntExtra("purchaseNum", 1);                           //商品购买数量
		product     = (ProductDetailData) getIntent().getSerializableExtra("product");      //商品详情


		mlRadioGroup.setOnCheckedChangeListener(this);
		updateProductUI(product);
		if (product.getXianshi_goods() != null){
			xianshiId = product.getXianshi_goods().getXianshi_goods_id();
		}
	}

	/**
	 * The message box is made unfocusable on every resume so the keyboard does not open on its
	 * own; tapping it in onClick turns focus back on.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mTvName.setFocusable(true);
		mEdtMessage.setFocusable(false);
	}

	/**
	 * One handler for all five clickable views; it chooses the action by view id.
	 */
	@OnClick({R.id.back, R.id.order_fill_ll_choose_address, R.id.order_fill_tv_message, R.id.order_fill_tv_store_mobile, R.id.order_fill_tv_commit})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back :
				finish();
				break;
			case R.id.order_fill_ll_choose_address:
				Intent intent = new Intent(this,ManageAddressActivity.class);
				intent.putExtra("source","1");
				startActivityForResult(intent, CHANGE_ADDRESS);
				break;
			case R.id.order_fill_tv_message:
				mEdtMessage.setFocusable(true);                     //设置输入框可聚集
				mEdtMessage.setFocusableInTouchMode(true);          //设置触摸聚焦
				mEdtMessage.requestFocus();                         //请求焦点
				mEdtMessage.requestFocusFromTouch();                //请求焦点
				break;
			case R.id.order_fill_tv_store_mobile:
				String  mobile = storeDetail.getStoreTel();
				Tools.callTell(this, mobile);                       //打电话
				break;
			case R.id.order_fill_tv_commit:                                    //提交订单
				// Home delivery needs an address with a non-empty id, otherwise the toast asks the
				// user to choose one and nothing is sent. Pickup sends an empty address id
				// instead, even when an address was loaded.
				if (mRbHome.isChecked()){
					if (address == null){
						ToastUtil.Short(R.string.choose_address);
						return;
					}
					addressId = address.getId();
					if(TextUtils.isEmpty(addressId)){
						ToastUtil.Short(R.string.choose_address);
						return;
					}
				}
				if (mRbDoor.isChecked()){
					addressId = "";
				}
				commitOrder();
				break;
			default:
				break;
		}
	}

	/***
	 * 选择配送方式：自提和送货上门
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Switching mode shows or hides the address block; a loaded address stays in the field and
		// is blanked at commit time for pickup.
		switch(checkedId){
			case R.id.order_fill_rb_home_delivery:
				logiticsMode = "1";
				llAdress.setVisibility(View.VISIBLE);
				break;
			case R.id.order_fill_rb_door:
				logiticsMode = "2";
				llAdress.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * Any reply to the address request that carries an intent replaces the current address;
	 * closing the picker without returning an intent keeps the old one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == CHANGE_ADDRESS && data != null){
			address = (AddressData) data.getSerializableExtra("data");
			updateAddressUI();
		}
	}

	/**
	 * Expects address to be non-null. The full address is built by joining province, city, county
	 * and street with no separators.
	 */
	private void updateAddressUI(){
		addressId = address.getId();
		mTvName.setText(address.getTurename());
		mTvMobile.setText(address.getMobile());
		mTvAddress.setText(address.getProvince_title()+address.getCity_title()+address.getCounty_title()+address.getAdress());
	}

	/***
	 * 初始化商品信息
	 */
	private void updateProductUI(ProductDetailData product){
			// With a limited-price entry, "12.5" for 2 items gives totalPrice 25.0 and no
			// discount. Without one, a cost price of 30 and a per-item discount of 5 for 2 items
			// gives totalPrice 60.0, discount 10.0 and actuallyPrice 50.0. A non-numeric limited
			// price throws NumberFormatException from init. The discount and the amount to pay are
			// shown later, by getCoupon.
			mTvStore.setText(storeName);
			mTvStoreAddress.setText(storeDetail.getStoreAddress());
			mTvStoreMobile.setText(storeDetail.getStoreTel());
			ImageLoadProxy.displayImageWithLoadingPicture(product.getThum_img(),mIvCover,R.drawable.default_load_img);
		    mTvNum.setText("x" + purchaseNum);
			if(product.getXianshi_goods() != null){
				mTvPtice.setText("￥" + product.getXianshi_goods().getXianshi_price());
			} else {
				mTvPtice.setText("￥" + product.getG_costprice());
			}
			mTvTitle.setText(product.getG_name());
			if(product.getXianshi_goods() != null){
				totalPrice = Double.parseDouble(product.getXianshi_goods().getXianshi_price())*purchaseNum;
			} else {
				totalPrice = product.getG_costprice() * purchaseNum;
				discount = product.getG_youhuiprice() * purchaseNum;
			}
			actuallyPrice = totalPrice + freight - discount;
			mTvProductPrice.setText("￥"+totalPrice);
			mTvFreight.setText("+￥"+freight);
	}

	/***
	 * 获取默认地址
	 */
	private void getDefaultAddress(){
		// Code "200" fills the address, "-1" sends the user to log in, and any other code shows
		// the server message. Any exception during parsing or display is caught and ignored, so
		// the address stays blank.
		showProgressDialog();
		RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
		Request request = new Request.Builder().post(body).tag(this).url("https://mall-api.example/api.php?s=Users/getAddressDefault").build();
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
					BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
					if (baseGson.getCode().equals("200")) {
						DefaultAddressGson result = JsonUtils.deserialize(json,DefaultAddressGson.class);
						address = result.getResponse();
						updateAddressUI();
					} else if (baseGson.getCode().equals("-1")) {
						toLoginActivity(OrderFillActivity.this);
						ToastUtil.Short(baseGson.getMsg());
					} else {
						ToastUtil.Short(baseGson.getMsg());
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/***
	 * 提交订单
	 */
	private void commitOrder(){
		// This local message hides the field of the same name, which is never written.
		String message = mEdtMessage.getText().toString().trim();
		showProgressDialog();
		// Amounts are sent as Java double strings such as "50.0". They are the values in the
		// fields when the user commits, so the balance-capped discount is only sent once
		// getCoupon's reply has arrived.
		RequestBody body = new FormEncodingBuilder()
				.add("token", mUserInfoXML.getToken())
				.add("store_id", storeId)
				.add("goods_amount", totalPrice + "")
				.add("voucher_price", discount + "")
				.add("order_amount", actuallyPrice + "")
				.add("address_id", addressId)
				.add("goods_id", product.getGoods_id())
				.add("goods_num", purchaseNum + "")
				.add("payment_code", payment)
				.add("order_message", message)
				.add("promotions_id", xianshiId)
				.add("delay_type", logiticsMode)
				.build();
		Request request = new Request.Builder().post(body).tag(this).url("https://mall-api.example/api.php?s=Order/insertOrder").build();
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
					OrderPayGson baseGson = JsonUtils.deserialize(json, OrderPayGson.class);
					// On success the payment screen gets the order number, pay number and the
					// amount the server returned, and this screen closes so going back does not
					// show the form that was already sent.
					if (baseGson.getCode().equals("200")) {
						Intent intent = new Intent(OrderFillActivity.this, PayCenterActivity.class);
						intent.putExtra("orderNum",baseGson.getResponse().getOrder_sn());
						intent.putExtra("payNum",baseGson.getResponse().getPay_sn());
						intent.putExtra("payPrice",baseGson.getResponse().getOrder_amount());
						startActivity(intent);
						finish();
					} else if (baseGson.getCode().equals("-1")) {
						toLoginActivity(OrderFillActivity.this);
						ToastUtil.Short(baseGson.getMsg());
					} else {
						ToastUtil.Short(baseGson.getMsg());
					}
				} catch (Exception e) {
					// A reply that cannot be parsed is shown as the same network-error toast as a
					// failed request.
					ToastUtil.Short(R.string.network_anomaly);
				}
			}
		});
	}


	/***
	 * 获取用户信息并计算优惠及实付金额
	 */
	private void getCoupon(String token){
		// The reply also saves the user info locally. The user's balance caps the discount: a
		// discount of 10.0 with a balance of 6.0 becomes 6.0, so a 60.0 order shows 54.0 to pay.
		// Only a "200" reply fills the discount, amount-to-pay and points rows.
		showProgressDialog();
		RequestBody body = new FormEncodingBuilder().add("token",token).build();
		Request request = new Request.Builder().post(body).tag(this).url("https://mall-api.example/api.php?s=users/getUserInfo").build();
		DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
			@Override
			public void onFailure(Request request, IOException e) {
				dismissProgressDialog();
				ToastUtil.Short(R.string.network_anomaly);
			}

			@Override
			public void onResponse(String response) {
				try {
					// The dialog is dismissed before parsing, so it closes even when the reply is
					// not valid JSON; the caught exception is then ignored.
					dismissProgressDialog();
					BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
					if (baseGson.getCode().equals("200")) {
						UserInfoGson result = JsonUtils.deserialize(response, UserInfoGson.class);
						SaveInfo.safeUserInfo(OrderFillActivity.this,result.getData());
						balance = result.getData().getOverage();
						if (discount > balance){
							discount = balance;
						}
						mTvDiscount.setText("-￥"+discount);
						actuallyPrice = totalPrice + freight - discount;
						mTvActuallyPaid.setText("￥"+actuallyPrice);
						mTvPoint.setText(product.getSend_point()+"积分");
					} else {        //失败
						ToastUtil.Short(baseGson.getMsg());
					}
				}catch (Exception e){}
			}
		});
	}
}
