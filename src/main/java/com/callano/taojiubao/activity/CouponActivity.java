/*
 * Shows the user's current score with a points history list and an embedded promotional web page,
 * and routes button taps to sign-in, upgrade, exchange, game and red-package pages. onCreate binds
 * views, fills the titles and the list fragment, requests the user's info to display the score,
 * then loads the web page. The token and grade come from the inherited mUserInfoXML, and the score
 * shown in mTvPrice is both the display and the input to the upgrade check. Returning from either
 * exchange screen with result code 2 repeats the setup and the info request, and a successful
 * sign-in also re-requests the info.
 */
package com.callano.taojiubao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.fragment.PointDetailFragment1;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.UserInfoGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.SaveInfo;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.dialog.DialogUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 优惠页面
 */
public class CouponActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.btn_submit_up)
    Button btn_submit_up;
    /**
     * Hosts the promotional page loaded by Html, with a JavaScript bridge registered under the
     * name demo.
     */
    @Bind(R.id.coupon_webview)//优惠信息
            WebView webView;
    /**
     * Filled by getCoupon; onClick parses its text as an integer for the upgrade check, so it must
     * hold a decimal integer by the time the upgrade button is tapped.
     */
    @Bind(R.id.coupon_tv_price)//现有的分数或余额
            TextView mTvPrice;
    @Bind(R.id.right)//明细
            TextView mTvDetailed;


    /**
     * Single-button prompt used for the insufficient-score message; its confirm callback does
     * nothing, so the dialog only informs.
     */
    private DialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids resolve, and binding must come
        // before init, which writes to the bound text views.
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        init();
        // Uses the token from the inherited mUserInfoXML; the response sets the score text and
        // whether the upgrade button is visible.
        getCoupon(mUserInfoXML.getToken());//获取用户信息及积分
        //获取网络上的页面的地址
        Html("https://backend.example/api.php?s=single_page/getYouhelp");

    }

    /**
     * 业务逻辑
     */
    private void init() {
        // init also runs again from onActivityResult; replace swaps in a new PointDetailFragment1
        // in the list_fragme container each time instead of adding a second copy.
        mTvDetailed.setText(R.string.detailed);//明细
        mToolbarTitle.setText(R.string.coupon);//优惠
        //提示框的相关设置
        dialogUtil = new DialogUtil(this, new DialogUtil.CallBackConfirm2() {
            @Override
            public void confirm() {

            }
        });
        //加载积分明细
        getSupportFragmentManager().beginTransaction().replace(R.id.list_fragme, PointDetailFragment1.newInstance()).commit();
    }

    @OnClick({R.id.right, R.id.back, R.id.coupon_tv_sign, R.id.coupon_tv_draw, R.id.coupon_tv_get_red_package, R.id.btn_submit, R.id.btn_submit_up})
    public void onClick(View view) {
        Intent intent;
        // Each case matches one id in the @OnClick list; the game and red-package views open the
        // same ActivityDetailActivity and differ only in the url and title extras.
        switch (view.getId()) {
            case R.id.right://想当于明细点击
                intent = new Intent(this, PointDetailActivity1.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.coupon_tv_sign://用户签到
                sign();
                break;
            case R.id.coupon_tv_draw://点击转盘一二条优惠列表的
                intent = new Intent(this, ActivityDetailActivity.class);
                intent.putExtra("url", "https://backend.example/api.php/youxi_controller/index.html");
                intent.putExtra("title", getResources().getString(R.string.game));
                startActivity(intent);
                break;
            case R.id.coupon_tv_get_red_package://点击抢博优惠
                intent = new Intent(this, ActivityDetailActivity.class);
                intent.putExtra("url", "https://backend.example/api.php?s=Interfaces/red");
                intent.putExtra("title", getResources().getString(R.string.get_red_package));
                startActivity(intent);
                break;
            // Upgrade proceeds only when the shown score is strictly greater than the required
            // update score, with an empty requirement read as 0; for example a score of 150
            // against 100 opens the exchange screen, while 100 against 100 shows the prompt
            // instead.
            case R.id.btn_submit_up:
                //积分大于升级所需分数时进入兑换页面
                if (Integer.parseInt(mTvPrice.getText().toString()) > Integer.parseInt(TextUtils.isEmpty(mUserInfoXML.getUpdateScore()) ? "0" : mUserInfoXML.getUpdateScore())) {
                    intent = new Intent(this, ExchangeAvtivity.class);
                    // isExchange false opens the exchange screen for the upgrade; its result comes
                    // back under request code 2.
                    intent.putExtra("isExchange", false);
                    startActivityForResult(intent, 2);//请求码为2
                } else {//积分不足提升
                    dialogUtil.setPromt("当前积分小于" + mUserInfoXML.getUpdateScore() + "，不能升级vip");
                    dialogUtil.setCancelTextGone(true);//只有一个确定按钮
                    dialogUtil.dialogShow();
                }
                break;
            case R.id.btn_submit:
                intent = new Intent(this, ExchangeAvtivity.class);
                intent.putExtra("isExchange", true);
                // The exchange path passes type 1 and the stored score, and its result comes back
                // under request code 1.
                intent.putExtra("type", "1");
                intent.putExtra("score", mUserInfoXML.getScore());
                startActivityForResult(intent, 1);//请求码为1
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes act only on result code 2, rebuilding the list fragment and
        // re-fetching user info so the score and upgrade button reflect the finished exchange or
        // upgrade; any other result leaves the screen as it was.
        if (requestCode == 1) {
            if (resultCode == 2) {//请求码为1 resultCode 等于2
                init();
                getCoupon(mUserInfoXML.getToken());
            }
        } else if (requestCode == 2) {//回调 2
            if (resultCode == 2) {
                init();
                getCoupon(mUserInfoXML.getToken());
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void Html(String url) {
        // The progress dialog opened here is closed by WebViewClientDemo.onPageFinished.
        showProgressDialog();//显示加载框
        // Created on the main thread during onCreate, so runnables posted to it run on the UI
        // thread; the bridge below needs this because JavascriptInterface methods are called on a
        // WebView background thread, while loadUrl must be called on the UI thread.
        Handler mHandler = new Handler();
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不适用缓存，只从网络获取数据
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);//设置支持缩放控件，它的显示受属性setSupportZoom(boolean)的控制
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(false);//不支持缩放,默认是true。
        webView.setHapticFeedbackEnabled(false);//触摸界面不震动
        // Page scripts call demo.oneClick(x, y); the two strings are placed unchanged into a call
        // to the page's shows function, so they must already be valid JavaScript expressions such
        // as numbers.
        webView.addJavascriptInterface(new Object() {//将javascript对象注入给指定的js调用，主要和loadUrl()配套使用
            @android.webkit.JavascriptInterface
            public void oneClick(final String locX, final String locY) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:shows(" + locX + "," + locY + ")");
                    }
                });
            }
        }, "demo");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClientDemo());
    }

    /**
     * Closes the progress dialog that Html opened once a page finishes loading.
     */
    private class WebViewClientDemo extends WebViewClient {

        public boolean shouldOverideUrlLoading(WebView webView, String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }
    }

    /**
     * 得到个人信息
     */
    private void getCoupon(String token) {
        // Shown here and dismissed in either callback; on a response it is dismissed before
        // parsing, so a parse error does not leave it open.
        showProgressDialog();
        //请求票Token
        RequestBody requestBody = new FormEncodingBuilder().add("token", token).build();
        Request request = new Request.Builder().post(requestBody).tag(this).url("https://backend.example/api.php?s=users/getUserInfo").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);//网络异常
            }

            @Override
            public void onResponse(final String response) {
                try {
                    dismissProgressDialog();
                    // The response is first read as BaseGson only to check the code; only a 200
                    // response is read again as UserInfoGson to get the user data.
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        final UserInfoGson result = JsonUtils.deserialize(response, UserInfoGson.class);
                        SaveInfo.safeUserInfo(CouponActivity.this, result.getData());
                        // The view changes go through runOnUiThread so they run on the main thread
                        // whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvPrice.setText(result.getData().getScore());
                                // The upgrade button is shown only when the stored grade equals
                                // this exact grade string; any other grade hides it.
                                if (mUserInfoXML.getUserGrade().equals("普通会员")) {
                                    btn_submit_up.setVisibility(View.VISIBLE);
                                } else {
                                    btn_submit_up.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else if (baseGson.getCode().equals("-1")) {
                        toLoginActivity(CouponActivity.this);
                        ToastUtil.Short(baseGson.getMsg());
                        finish();
                    }else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posts the stored token to the sign-in endpoint and shows the server message whatever the
     * code; on 200 it calls getCoupon to refresh the score, and getCoupon's callbacks close the
     * dialog, otherwise the dialog is dismissed here.
     */
    private void sign() {
        showProgressDialog();
        //请求票Token
        RequestBody requestBody = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        Request request = new Request.Builder().post(requestBody).tag(this).url("https://backend.example/api.php?s=Users/sign").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);//网络异常
                dismissProgressDialog();
            }

            @Override
            public void onResponse(final String json) {
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        getCoupon(mUserInfoXML.getToken());
                    } else {
                       dismissProgressDialog();
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is reported the same way as a network
                    // failure.
                    dismissProgressDialog();
                    ToastUtil.Short(R.string.network_anomaly);//网络异常
                }
            }
        });

    }


}
