/*
 * Shows one product's details: images, prices, a sample review, and a nearby store that the user
 * can change before buying. newInstance packs the product and an optional store into the
 * arguments, onCreate reads them back, and onCreateView binds the views, starts the store request
 * and fills the product fields. Both the store request and the store-choosing screens end in
 * updateStoreUI, which sets storeId and copies the store into storeDetail; navigation, calling,
 * store details and purchase all read that shared state. Sliding the layout open loads the
 * description page into the WebView, and onDestroyView cancels the tagged request before unbinding
 * the views.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.CommentActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.NavigationActivity;
import com.callano.taojiubao.activity.OrderFillActivity;
import com.callano.taojiubao.activity.ProductStoreActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.adapter.DetailBannerPageAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.ProductDetailData;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.model.StoreGson;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.callano.taojiubao.widget.AmountView;
import com.callano.taojiubao.widget.RoundedImageView;
import com.callano.taojiubao.widget.SlideDetailsLayout;
import com.callano.taojiubao.widget.banner.CirclePageIndicator;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * init registers the fragment with the slide layout and with the amount view, so onStatucChanged
 * and onAmountChange are its callbacks from those widgets.
 */
public class DetailFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener, AmountView.OnAmountChangeListener {
    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields against it.
     */
    private View parentView;
    @Bind(R.id.slidedetails_behind)
    WebView mWebView;
    @Bind(R.id.slidedetails)
    SlideDetailsLayout mSlidedetails;


    @Bind(R.id.banner_pager)
    ViewPager mBannerPager;
    @Bind(R.id.banner_indicator)
    CirclePageIndicator mBannerIndicator;
    private DetailBannerPageAdapter mPagerAdapter;

    @Bind(R.id.detail_tv_title)
    TextView mTvTitle;//商品标题
    @Bind(R.id.detail_tv_price)
    TextView mTvPrice;//价格
    @Bind(R.id.detail_tv_original_price)
    TextView mTvOriginalPrice;//商品原价
    @Bind(R.id.detail_tv_point)
    TextView mTvPoint;//赠送积分
    @Bind(R.id.detail_tv_coupon)
    TextView mTvCouponPrice;//商品优惠价格

    @Bind(R.id.amount_view)
    AmountView mAmountView;

    @Bind(R.id.comment_iv_head)
    RoundedImageView mCommentIvHead;//买家评论头像
    @Bind(R.id.comment_tv_name)
    TextView mCommentTvName;//买家名字
    @Bind(R.id.comment_tv_content)
    TextView mCommentTvContent;//评论内容
    @Bind(R.id.comment_tv_time)
    TextView mCommentTvTime;//评论时间
    @Bind(R.id.comment_ratingbar)
    RatingBar mCommentRatingbar;//评论评分
    @Bind(R.id.detail_tv_comment_num)
    TextView mCommentTvNum;

    @Bind(R.id.store_tv_name)
    TextView mStoreTvName;//门店名称
    @Bind(R.id.store_tv_distance)
    TextView mStoreTvDistance;//距离

    @Bind(R.id.store_tv_num)
    TextView mStoreTvNum;
    @Bind(R.id.store_tv_address)
    TextView mStoreTvAddress;
    @Bind(R.id.store_tv_contact)
    TextView mStoreTvContact;
    @Bind(R.id.store_tv_contact_mobile)
    TextView mStoreTvMobile;
    @Bind(R.id.store_tv_sold)
    TextView mStoreTvSold;

    @Bind(R.id.store_cb_choose)
    CheckBox mCheckBox;

    /**
     * New list holding a copy of the product's image URLs, handed to the banner adapter.
     */
    private List<String> mBannerLists;


    /**
     * Product passed through the arguments; it must be set in onCreate before onCreateView,
     * because both the store request and init read it.
     */
    private ProductDetailData data;

    /**
     * Both values travel in the Bundle as Serializable. storeDetail may be null, and initStore
     * then replaces it with an empty CloudStore.
     */
    public static DetailFragment newInstance(ProductDetailData data, CloudStore storeDetail) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("storeDetail", storeDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        data = (ProductDetailData) getArguments().getSerializable("data");
        storeDetail = (CloudStore) getArguments().getSerializable("storeDetail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_product_detail, null);
        ButterKnife.bind(this, parentView);
        // initStore runs before init but only starts an asynchronous request; the store views are
        // filled later by its callback, so init cannot rely on store data.
        initStore();
        init();
        return parentView;
    }

    private void init() {
        mSlidedetails.setOnSlideDetailsListener(this);
        mAmountView.setOnAmountChangeListener(this);

        // The storage string must parse as an int; a non-numeric value throws
        // NumberFormatException and aborts view creation.
        mAmountView.setGoods_storage(Integer.parseInt(data.getG_storage()));

        mTvTitle.setText(data.getG_name());
        // The review count is shown in parentheses, so 12 becomes "(12)".
        mCommentTvNum.setText("(" + data.getEvaluate_num() + ")");
        mTvOriginalPrice.setText("原价：￥" + data.getG_marketprice());
        // OR-ing in the strike-through flag keeps the paint's other flags and draws a line through
        // the original price.
        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线

        mTvCouponPrice.setText("￥" + data.getG_youhuiprice());
        // When a flash-sale entry is present, its price and label replace the normal cost price.
        if (data.getXianshi_goods() != null)
            mTvPrice.setText("秒杀价￥" + data.getXianshi_goods().getXianshi_price());
        else
            mTvPrice.setText("￥" + data.getG_costprice());

        mTvPoint.setText(data.getSend_point() + "");

        // Without a review the comment views keep whatever the layout gives them.
        if (data.getEvaluate() != null) {
            mCommentRatingbar.setRating(data.getEvaluate().getGeval_scores());
            mCommentTvContent.setText(data.getEvaluate().getGeval_content());
            mCommentTvName.setText(data.getEvaluate().getGeval_frommembername());
            // Appending "000" turns the seconds value into a milliseconds string before parsing,
            // so 1234 becomes "1234000".
            mCommentTvTime.setText(Tools.parseTime(data.getEvaluate().getGeval_addtime() + "000"));
            ImageLoadProxy.displayImageWithLoadingPicture(data.getEvaluate().getMember_logo(), mCommentIvHead, R.drawable.default_load_img);

        }
        // The image URLs are copied into a new list before being handed to the adapter.
        mBannerLists = new ArrayList<>();
        mBannerLists.addAll(data.getThum_imgs());
        mPagerAdapter = new DetailBannerPageAdapter(getActivity());
        mBannerPager.setAdapter(mPagerAdapter);
        mBannerIndicator.setViewPager(mBannerPager);
        mPagerAdapter.setDataList(mBannerLists);
    }

    /**
     * Store shown in the store section; it starts as the argument or an empty CloudStore and is
     * overwritten field by field in updateStoreUI.
     */
    private CloudStore storeDetail;

    private void initStore() {
        // Replacing null here lets updateStoreUI set fields and onClick read them without null
        // checks.
        if (storeDetail == null)
            storeDetail = new CloudStore();
        getProductStore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment, such as the store lookup, before
        // unbind clears the views that its callback would write to.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Only OPEN acts; each open reapplies the settings and reloads the page, and other states
        // leave the WebView as it is.
        switch (status) {
            case OPEN:
                loadWebView();
                break;
            default:
                break;
        }
    }

    /**
     * Quantity passed to the order screen; it stays 1 until the amount view reports a change.
     */
    private int purchaseNum = 1;

    @Override
    public void onAmountChange(View view, int amount) {
        purchaseNum = amount;
    }

    @OnClick({R.id.store_tv_distance, R.id.store_tv_contact_mobile, R.id.detail_btn_purchase, R.id.detail_ll_manual, R.id.detail_rl_store, R.id.detail_btn_all_store, R.id.detail_btn_all_comment})
    public void onClick(View view) {
        // Each id in the @OnClick list picks one action. The intent variable declared in the first
        // case is reused by the later cases.
        switch (view.getId()) {
            case R.id.store_tv_distance://跳到导航
                LocationInfoXML locationInfoXML = LocationInfoXML.getInstance(getActivity());
                double startLatitude = 0;
                // Both stored coordinates are needed; an empty latitude or longitude shows the
                // location-failed toast and skips navigation, and a non-numeric string throws in
                // parseDouble.
                if (!TextUtils.isEmpty(locationInfoXML.getLatitude())) {
                    startLatitude = Double.parseDouble(locationInfoXML.getLatitude());
                } else {
                    ToastUtil.Short("定位失败或定位未开启");
                    return;
                }
                double startLontitude = 0;
                if (!TextUtils.isEmpty(locationInfoXML.getLongtitude())) {
                    startLontitude = Double.parseDouble(locationInfoXML.getLongtitude());
                } else {
                    ToastUtil.Short("定位失败或定位未开启");
                    return;
                }


                Intent intent = new Intent(getActivity(), NavigationActivity.class);
                intent.putExtra("startLatitude", startLatitude);
                intent.putExtra("startLontitude", startLontitude);
                // The destination comes from storeDetail, so it is either the argument store or
                // the last store passed to updateStoreUI.
                intent.putExtra("endLatitude", storeDetail.getLatitude());
                intent.putExtra("endLontitude", storeDetail.getLongitude());
                startActivity(intent);
                break;

            case R.id.store_tv_contact_mobile:
                // Dials only when the store has a phone number.
                if (!TextUtils.isEmpty(storeDetail.getStoreTel()))
                    Tools.callTell(getActivity(), storeDetail.getStoreTel());

                break;

            case R.id.detail_btn_purchase://购买
                // Both of the first two branches show the choose-store toast, so checkout goes on
                // only when storeId is non-empty, which happens once updateStoreUI has run; a
                // logged-out user is then sent to login instead.
                if (!mCheckBox.isChecked() && TextUtils.isEmpty(storeId)) {
                    ToastUtil.Short(R.string.choose_store);
                } else if (TextUtils.isEmpty(storeId)) {
                    ToastUtil.Short(R.string.choose_store);

                } else if (Tools.checkUserLogin(getActivity())) {
                    intent = new Intent(getActivity(), OrderFillActivity.class);
                    intent.putExtra("product", data);
                    intent.putExtra("purchaseNum", purchaseNum);
                    intent.putExtra("storedetail", storeDetail);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.detail_ll_manual://手选门店
                intent = new Intent(getActivity(), ChooseCityActivity.class);
                intent.putExtra("goodsId", data.getGoods_id());
                // The chosen store comes back in onActivityResult under the CHOOSE_STORE request
                // code.
                startActivityForResult(intent, CHOOSE_STORE);
                break;
            case R.id.detail_rl_store://查看门店详情
                intent = new Intent(getActivity(), StoreDetailActivity.class);
                intent.putExtra("store", storeDetail);
                startActivity(intent);
                break;

            case R.id.detail_btn_all_store://所有门店
                intent = new Intent(getActivity(), ProductStoreActivity.class);
                intent.putExtra("id", data.getGoods_id());
                // "0" is passed as the area id for the full store list, and its result returns
                // through the same CHOOSE_STORE path.
                intent.putExtra("areaId", "0");
                startActivityForResult(intent, CHOOSE_STORE);
                break;

            case R.id.detail_btn_all_comment://所有评价
                intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("id", data.getGoods_id());
                startActivity(intent);
                break;

        }
    }

    /**
     * Kept in a field so the anonymous object below can reach it.
     */
    private WebSettings settings;

    private void loadWebView() {
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Loading each URL in the same view and returning true keeps link navigation inside this
        // WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            // On SDK levels from ECLAIR_MR1 up, this calls setLoadWithOverviewMode(true) again
            // through a local anonymous object; the call lands on the same settings.
            new Object() {
                public void setLoadWithOverviewMode(boolean overview) {
                    settings.setLoadWithOverviewMode(overview);
                }
            }.setLoadWithOverviewMode(true);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Posting to the decor view puts the load after the current main-thread work. The URL
        // loaded is the product's detail_remark value.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(data.getDetail_remark());
            }
        });
    }


    /**
     * Empty until updateStoreUI sets a store; the purchase action checks it to tell whether a
     * store has been chosen.
     */
    private String storeId = "";

    private void getProductStore() {
        LocationInfoXML locationInfo = LocationInfoXML.getInstance(getActivity());
        Log.e("swg", "---" + data.getGoods_id() + "" + "longitude:" + locationInfo.getLongtitude() + "latitude:" + locationInfo.getLatitude());
        // Posts the goods id and the stored coordinates as form fields; empty coordinates are sent
        // as they are.
        RequestBody requestBody = new FormEncodingBuilder().add("goods_id", data.getGoods_id())
                .add("longitude", locationInfo.getLongtitude())
                .add("latitude", locationInfo.getLatitude())
                .build();
        // Tagging the request with this fragment lets onDestroyView cancel it.
        Request request = new Request.Builder().post(requestBody).tag(this).url("https://shop.example/api.php?s=Store/getStoreDistance").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();

            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                try {
                    StoreGson result = JsonUtils.deserialize(json, StoreGson.class);
                    // Only a "200" code with at least one store updates the UI, and only the first
                    // store in the list is used; otherwise nothing changes.
                    if (result.getCode().equals("200") && result.getResponse().size() > 0) {
                        StoreData storeData = result.getResponse().get(0);
                        updateStoreUI(storeData);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        });
    }

    /**
     * Called by both the network callback and onActivityResult. It fills the store views, sets
     * storeId and copies the same values into storeDetail for navigation, calling, store details
     * and the order screen; a null argument throws at the first line.
     */
    private void updateStoreUI(StoreData data) {
        storeId = data.getId();
        mStoreTvName.setText(data.getStore_name());
        mStoreTvAddress.setText(data.getStore_addr());
        // The distance is formatted by Tools.toKilometre before display.
        mStoreTvDistance.setText(Tools.toKilometre(data.getDistance()));
        mStoreTvNum.setText(data.getStore_num());
        mStoreTvContact.setText(data.getStore_contact());
        mStoreTvMobile.setText(data.getStore_tel());
        mStoreTvSold.setText(data.getSales_num());
        ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), mStoreImg, R.drawable.default_load_img);
        storeDetail.setStoreId(data.getId());
        storeDetail.setStoreName(data.getStore_name());
        storeDetail.setStoreImg(data.getThum_img());
        storeDetail.setStoreTel(data.getStore_tel());
        storeDetail.setStoreAddress(data.getStore_addr());
        storeDetail.setStore_contact(data.getStore_contact());
        storeDetail.setSales_num(data.getSales_num());
        storeDetail.setLatitude(data.getStore_latitude());
        storeDetail.setLongitude(data.getStore_longitude());

    }

    /**
     * Request code shared by the manual store chooser and the all-stores list.
     */
    public static final int CHOOSE_STORE = 0X3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned non-null intent counts. It must carry a
        // StoreData under "store", because a missing extra comes back as null and reaches
        // updateStoreUI as null.
        if (requestCode == CHOOSE_STORE && data != null) {

            StoreData store = (StoreData) data.getSerializableExtra("store");
            updateStoreUI(store);
        }
    }


    /**
     * Store thumbnail that updateStoreUI fills; it is bound like the fields above even though it
     * is declared last.
     */
    @Bind(R.id.store_img)
    ImageView mStoreImg;

}
