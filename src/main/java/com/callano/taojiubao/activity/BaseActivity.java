package com.callano.taojiubao.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.utils.ToastUtil;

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
        mUserInfoXML.setToken("");
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // Requests are tagged with the activity; their callbacks must not reach a destroyed screen.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        super.onDestroy();
    }
}
