/*
 * Shows the sign-in game screen. On creation it binds views, sets the toolbar, loads the user's
 * score, and loads an HTML page into a WebView with JavaScript enabled. Clicks go through onClick,
 * which closes the screen, opens other screens, signs in, or asks the server for a game URL. Each
 * request posts the token from mUserInfoXML through DOkHttp and branches on the string code in the
 * JSON reply. A successful sign-in calls getCoupon again, so the shown score refreshes.
 */
package com.callano.taojiubao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.GameBean;
import com.callano.taojiubao.model.UserInfoGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.SaveInfo;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 签到游戏页面
 */
public class CouponActivity2 extends BaseActivity {

    /**
     * These fields are package-visible so the generated binder can assign them, and its unbind
     * sets them back to null.
     */
    @Bind(R.id.coupon_webview)
    WebView webView;
    @Bind(R.id.coupon_tv_price)
    TextView mTvPrice;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mTvDetailed;
    @Bind(R.id.tv_ac_coupon2_game_record)
    TextView tv_ac_coupon2_game_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon2);
        // Binding must happen before init, because init uses mTvDetailed and mToolbarTitle.
        ButterKnife.bind(this);
        init();
        // Both the user-info request and the page load call showProgressDialog, and each dismisses
        // it when it completes.
        getCoupon(mUserInfoXML.getToken());
        String url = "https://app-server.example/api.php?s=single_page/getCommonHtml/keyword/sign";
        Html(url);
    }

    /**
     * 初始化
     */
    private void init() {
        // A GONE view takes no clicks, so the R.id.right case in onClick runs only if this view is
        // made visible again.
        mTvDetailed.setVisibility(View.GONE);
        mToolbarTitle.setText("签到游戏");
    }

    /**
     * 单击事件的处理函数
     *
     * @param view 视图
     */
    @OnClick({R.id.back, R.id.coupon_tv_sign, R.id.coupon_tv_get_red_package, R.id.tv_ac_coupon2_game_record, R.id.coupon_tv_draw, R.id.right})
    public void onClick(View view) {
        // The ids matched here are the same six that the binder registered listeners on.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right://游戏详情
                Intent detail_intent = new Intent(this, CouponUseActivity.class);
                startActivity(detail_intent);
                break;
            case R.id.coupon_tv_sign:// 签到按钮
                sign();
                break;
            case R.id.coupon_tv_get_red_package:
                Intent intent = new Intent(this, ActivityDetailActivity.class);
                // The uid is placed inside the path, so a uid of 42 gives
                // ".../bobing/uid/42.html".
                intent.putExtra("url", "https://app-server.example/api.php/youxi_controller/bobing/uid/" +
                        mUserInfoXML.getUid() + ".html");
                intent.putExtra("title", "中秋博饼");
                startActivity(intent);
                break;
            case R.id.tv_ac_coupon2_game_record:
                Intent gameRecordIntent = new Intent(this, GameRecordAvtivity.class);
                startActivity(gameRecordIntent);
                break;
            //抽奖
            case R.id.coupon_tv_draw:
                signGame();
                break;
        }
    }

    /**
     * Unlike sign and getCoupon, this request shows no progress dialog.
     */
    private void signGame() {
        RequestBody body = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("https://app-server.example/api.php?s=youxi/index")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                try {
                    //解析json字符串
                    GameBean baseGson = JsonUtils.deserialize(json, GameBean.class);
                    // On "200" the response field is used as the page URL to open, with sharing
                    // enabled. Any code other than the four listed, or an exception caught below,
                    // leaves the screen unchanged.
                    if (baseGson.getCode().equals("200")) {
                        Intent intent1 = new Intent(CouponActivity2.this, ActivityDetailActivity.class);
                        intent1.putExtra("url", baseGson.getResponse());
                        intent1.putExtra("isNeedShare", true);
                        intent1.putExtra("title", getResources().getString(R.string.game));
                        startActivity(intent1);
                    } else if (baseGson.getCode().equals("-1")) {
                        Intent intent = new Intent(CouponActivity2.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (baseGson.getCode().equals("400")) {
                        ToastUtil.Short(baseGson.getMsg());
                    } else if (baseGson.getCode().equals("404")) {
                        ToastUtil.Long(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 展示webview
     *
     * @param url 地址
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void Html(String url) {
        showProgressDialog();
        // The Handler is created on the thread running onCreate, so the runnables posted to it run
        // there. This matters because the page's script calls oneClick on a different thread,
        // while the WebView must be touched on its own UI thread.
        final Handler mHandler = new Handler();
        WebSettings mWebSettings = webView.getSettings();
        // LOAD_NO_CACHE makes each load fetch the page from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不缓存
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(false);

        webView.setHapticFeedbackEnabled(false);
        // The page's script reaches this object under the name "demo" and calls oneClick with two
        // strings.
        webView.addJavascriptInterface(new Object() {
            @android.webkit.JavascriptInterface
            public void oneClick(final String locX, final String locY) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        // The two strings are inserted without quotes, so they are evaluated as
                        // script: "12" and "34" produce shows(12,34).
                        webView.loadUrl("javascript:shows(" + locX + "," + locY + ")");
                    }
                };
                mHandler.post(run);
            }
        }, "demo");
        webView.loadUrl(url);
        // onPageFinished in this client dismisses the dialog shown at the top of Html.
        webView.setWebViewClient(new WebViewClientDemo());
    }

    /**
     * 获取用户信息并显示积分
     *
     * @param token 用户令牌
     */
    private void getCoupon(String token) {
        // The reply is expected to carry a code and msg and, on success, user data that includes a
        // score.
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("https://app-server.example/api.php?s=users/getUserInfo")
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
                    // The reply is parsed twice: first as BaseGson to read the code, then as
                    // UserInfoGson to read the data.
                    BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                    if (baseGson.getCode().equals("200")) {
                        UserInfoGson result = JsonUtils.deserialize(response, UserInfoGson.class);
                        // The fresh user data is stored before the score is shown, so saved info
                        // matches what is on screen.
                        SaveInfo.safeUserInfo(CouponActivity2.this, result.getData());
                        mTvPrice.setText(result.getData().getScore());
                    } else if (baseGson.getCode().equals("-1")) {
                        // On "-1" the login screen opens, the server message is toasted, and this
                        // screen closes.
                        toLoginActivity(CouponActivity2.this);
                        ToastUtil.Short(baseGson.getMsg());
                        finish();
                    } else {
                        ToastUtil.Short(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 签到
     */
    private void sign() {
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(body)
                .tag(this)
                .url("https://app-server.example/api.php?s=Users/sign")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String json) {
                // The raw reply is written to the log under the tag "json".
                Log.e("json", json);
                try {
                    BaseGson baseGson = JsonUtils.deserialize(json, BaseGson.class);
                    // The server message is toasted for every code, including success.
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        // On success the dialog is left up, because getCoupon shows it again and
                        // dismisses it when the user-info reply arrives.
                        getCoupon(mUserInfoXML.getToken());
                    } else {
                        dismissProgressDialog();
                    }

                } catch (Exception e) {
                    // A parse failure is reported with the same network-anomaly message as a
                    // failed request.
                    dismissProgressDialog();
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });
    }

    private class WebViewClientDemo extends WebViewClient {

        public boolean shouldOverideUrlLoading(WebView wv, String url) {
            if (url != null) {
                wv.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs when the page finishes, closing the dialog even if getCoupon's request is
            // still pending.
            dismissProgressDialog();
        }
    }

}
