package com.callano.taojiubao.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * Base of the app's activities: the user store, one progress dialog, toasts, the way back to
 * login, and cancelling this activity's requests when it is destroyed. Subclasses set their own
 * content view and bind it themselves.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it can be used right after super.onCreate.
     */
    protected UserInfoXML mUserInfoXML;

    /**
     * Created on the first show and reused by every later one.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so subclasses can read it as soon as super.onCreate returns.
        mUserInfoXML = UserInfoXML.getInstance(this);
    }

    /**
     * Does nothing while the dialog already shows or the activity is finishing.
     */
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.progress_loading));
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog shows, and after the activity is destroyed.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(int resId) {
        ToastUtil.Short(resId);
    }

    public void showToast(String msg) {
        ToastUtil.Short(msg);
    }

    /**
     * Called when the server answers code "-1": the stored token is no longer valid, so it is
     * cleared and the login screen opened.
     */
    public void toLoginActivity(Activity activity) {
        // The token is cleared first, so screens that send it, like the collection lists, send an
        // empty token until the next login.
        mUserInfoXML.setToken("");
        // The current activity stays below the login screen on the back stack.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * What a screen does with a reply of code "200".
     */
    public interface OnOk<T> {
        void onOk(T result);
    }

    /**
     * Posts body to url (tagged with this activity) under the progress dialog. Code "200" goes to
     * onOk; any other reply, or "200" without onOk, toasts the server's message, and code "-1"
     * then opens the login screen.
     */
    public <T extends BaseGson> void post(String url, RequestBody body, final Class<T> type, final OnOk<T> onOk) {
        showProgressDialog();
        // The tag is this activity, which is what onDestroy cancels by.
        Request request = new Request.Builder().post(body).tag(this).url(url).build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Failure also closes the dialog, so every way out of the request closes it.
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    // Any exception from parsing, from the code checks or from onOk is caught
                    // below and dropped. Only the closed dialog is left.
                    T result = JsonUtils.deserialize(response, type);
                    if (result.getCode().equals("200") && onOk != null) {
                        onOk.onOk(result);
                        return;
                    }
                    ToastUtil.Short(result.getMsg());
                    // With code "-1" the server's message is toasted before the login screen
                    // opens.
                    if (result.getCode().equals("-1")) {
                        toLoginActivity(BaseActivity.this);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        // Requests are tagged with the activity; their callbacks must not reach a destroyed screen.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        super.onDestroy();
    }
}
