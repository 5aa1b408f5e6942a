/*
 * One layout serves two forms, chosen by the isExchange intent extra: a points exchange with bank
 * details, or a VIP upgrade with an ID number. initData shows only the fields the chosen mode
 * needs, then loads an explanatory page into the WebView under a progress dialog. buttonClick
 * checks the visible fields in a fixed order and stops at the first failure with a toast. If every
 * check passes it calls exchange or update, which post a form and handle the reply in a callback.
 * A code-200 reply sets isUpdate, which makes onBackPressed return result code 2 to the caller.
 */
package com.callano.taojiubao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.RegexUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class ExchangeAvtivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_exchange_point)
    TextView tvExchangePoint;
    @Bind(R.id.et_exchange_point_num)
    EditText etExchangePointNum;
    @Bind(R.id.et_exchange_name)
    EditText etExchangeName;
    @Bind(R.id.et_exchange_phone)
    EditText etExchangePhone;
    @Bind(R.id.et_exchange_bank_name)
    EditText etExchangeBankName;
    @Bind(R.id.et_exchange_bank_num)
    EditText etExchangeBankNum;
    @Bind(R.id.et_exchange_id)
    EditText etExchangeId;
    @Bind(R.id.exchange_btn_submit)
    Button exchangeBtnSubmit;
    @Bind(R.id.lin_exchange)
    LinearLayout lin_exchange;
    @Bind(R.id.webview)
    WebView webview;
    private boolean isExchange; //是否是兑换
    /**
     * Read from the intent only in exchange mode and sent unchanged as the type form field; in
     * upgrade mode it stays null and is never sent.
     */
    private String type;
    /**
     * Set to true once either request gets a code-200 reply and never reset, so a later failed
     * submit still leaves it true.
     */
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // Missing extra means exchange mode. The two branches toggle the same five views in
        // opposite ways, so each mode shows only the fields its submit path validates; name and
        // phone are visible in both.
        isExchange = getIntent().getBooleanExtra("isExchange", true);
        if (isExchange) {
            etExchangeId.setVisibility(View.GONE);
            etExchangePointNum.setVisibility(View.VISIBLE);
            lin_exchange.setVisibility(View.VISIBLE);
            etExchangeBankName.setVisibility(View.VISIBLE);
            etExchangeBankNum.setVisibility(View.VISIBLE);
            tvTitle.setText("积分兑换");
            type = getIntent().getStringExtra("type");
            // The score extra is shown as the available points, and buttonClick later parses this
            // text as the upper limit for the amount.
            tvExchangePoint.setText(getIntent().getStringExtra("score"));
        } else {
            etExchangeId.setVisibility(View.VISIBLE);
            etExchangePointNum.setVisibility(View.GONE);
            lin_exchange.setVisibility(View.GONE);
            etExchangeBankName.setVisibility(View.GONE);
            etExchangeBankNum.setVisibility(View.GONE);
            tvTitle.setText("升级vip");
        }
        Html("https://shop-api.example/api.php/Single_Page/getCommonHtml/keyword/jfdjsm.html");
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void Html(String url) {
        // The dialog opened here is closed by WebViewClientDemo.onPageFinished.
        showProgressDialog();
        // Created on the main thread so the JavaScript callback, which WebView runs on another
        // thread, can post its WebView call back to this thread.
        final Handler mHandler = new Handler();
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(false);
        webview.setHapticFeedbackEnabled(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        // Pages call this object as window.demo.oneClick(x, y). Both strings are trimmed and
        // parsed, then passed back into the page's shows function; for example "12.5" and " 3 "
        // produce javascript:shows(12.5,3.0). A null or non-numeric argument returns without
        // calling the page.
        webview.addJavascriptInterface(new Object() {
            @android.webkit.JavascriptInterface
            public void oneClick(final String locX, final String locY) {
                final double x;
                final double y;
                try {
                    x = Double.parseDouble(locX.trim());
                    y = Double.parseDouble(locY.trim());
                } catch (NumberFormatException | NullPointerException e) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webview.loadUrl("javascript:shows(" + x + "," + y + ")");
                    }
                });

            }
        }, "demo");
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClientDemo());
        // The page's downloads are not fetched here; the URL is handed to whichever app handles
        // ACTION_VIEW for it.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.exchange_btn_submit})
    public void buttonClick(View v) {
        // Submit checks run in this order: the amount (exchange only), then name and phone, then
        // the bank fields or the ID. Each failure shows a toast and breaks out of the switch, so
        // no request is sent.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.exchange_btn_submit:
                if (isExchange) {
                    if (TextUtils.isEmpty(etExchangePointNum.getText().toString())) {
                        ToastUtil.Short("请输入您要兑换的积分数");
                        break;
                    } else if (Double.parseDouble(etExchangePointNum.getText().toString()) < 1) {
                        ToastUtil.Short("兑换的积分数不得小于1");
                        break;
                    } else if (!TextUtils.isEmpty(tvExchangePoint.getText()) && Double.parseDouble(etExchangePointNum.getText().toString()) > Double.parseDouble(tvExchangePoint.getText().toString())) {
                        ToastUtil.Short("可兑换积分不足");
                        break;
                    }
                }
                if (TextUtils.isEmpty(etExchangeName.getText().toString())) {
                    ToastUtil.Short("请输入姓名");
                    break;
                } else if (!RegexUtils.MobileIsRight(etExchangePhone.getText().toString())) {
                    ToastUtil.Short(RegexUtils.checkMobile(etExchangePhone.getText().toString()));
                    break;
                }
                if (isExchange) {
                    if (TextUtils.isEmpty(etExchangeBankName.getText().toString())) {
                        ToastUtil.Short("请输入开户行");
                        break;
                    } else if (TextUtils.isEmpty(etExchangeBankNum.getText().toString())) {
                        ToastUtil.Short("请输入卡号");
                        break;
                    } else {
                        // The token comes from the inherited mUserInfoXML; the remaining fields
                        // are sent exactly as typed.
                        exchange(mUserInfoXML.getToken(), etExchangePointNum.getText().toString(), etExchangeName.getText().toString(), etExchangePhone.getText().toString(),
                                etExchangeBankName.getText().toString(), etExchangeBankNum.getText().toString(), type);
                    }

                } else {
                    if (TextUtils.isEmpty(etExchangeId.getText().toString())) {
                        ToastUtil.Short("请输入身份证");
                        break;
                    } else {
                        update(mUserInfoXML.getToken(), etExchangeName.getText().toString(), etExchangePhone.getText().toString(), etExchangeId.getText().toString());
                    }

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 2 tells the calling screen that a submit succeeded during this visit;
        // otherwise no result is set and the caller gets the default.
        if (isUpdate) {
            setResult(2);
        }
        super.onBackPressed();
    }

    /**
     * Posts the points exchange as a form. The keys are sent exactly as spelled here, such as
     * scroe and blankname, so renaming them changes the request.
     */
    private void exchange(String token, String scroe, String username, String tel, String blankname, String blankno, String type) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", token)
                .add("scroe", scroe)
                .add("username", username)
                .add("tel", tel)
                .add("blankname", blankname)
                .add("blankno", blankno)
                .add("type", type)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop-api.example/api.php?s=Sharp/setUserToScore")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Code 200 means success, -1 sends the user to log in and closes this screen, and
                // any other code only shows the server's message. The dialog is closed before
                // parsing, so it does not stay open if parsing throws.
                try {
                    dismissProgressDialog();
                    BaseGson result = JsonUtils.deserialize(json, BaseGson.class);
                    if (result.getCode().equals("200")) {
                        ToastUtil.Short(result.getMsg());
                        isUpdate = true;
                    } else if (result.getCode().equals("-1")) {
                        toLoginActivity(ExchangeAvtivity.this);
                        ToastUtil.Short(result.getMsg());
                        finish();
                    } else {
                        ToastUtil.Short(result.getMsg());
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Handles the request and reply the same way as exchange, but for the upgrade form, sending
     * only the token, phone, name and ID number.
     */
    private void update(String token, String username, String tel, String numno) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", token)
                .add("tel", tel)
                .add("username", username)
                .add("numno", numno)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://shop-api.example/api.php?s=Sharp/setUserUpgrade")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                try {
                    dismissProgressDialog();
                    BaseGson result = JsonUtils.deserialize(json, BaseGson.class);
                    if (result.getCode().equals("200")) {
                        ToastUtil.Short(result.getMsg());
                        isUpdate = true;
                    } else if (result.getCode().equals("-1")) {
                        toLoginActivity(ExchangeAvtivity.this);
                        ToastUtil.Short(result.getMsg());
                        finish();
                    } else {
                        ToastUtil.Short(result.getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Keeps link navigation inside this WebView and closes the progress dialog each time a page
     * finishes.
     */
    private class WebViewClientDemo extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("urlssss", url);
            if (url.startsWith("http://tel:")) {
                url = url.replace("http://", "").trim();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            return true;
        }

    }
}
