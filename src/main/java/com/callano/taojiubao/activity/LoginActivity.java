/*
 * Signs the user in, or registers them, with a mobile number and password. The isRegister flag
 * picks the mode. showMode relabels the screen for that mode and shows the code row only when
 * registering. Login posts mobile and password, and a 200 reply stores the token, password and
 * login type, saves the user data and finishes. Registering needs an SMS code from get code first,
 * then posts mobile, code and password, and on success runs the same login.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.CommonGson;
import com.callano.taojiubao.model.UserInfoGson;
import com.callano.taojiubao.utils.RegexUtils;
import com.callano.taojiubao.utils.SaveInfo;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 登录 / 注册：手机号和密码登录；注册时先取短信验证码，注册成功后直接登录。
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.login_edt_mobile)
    EditText edtMobile;
    @Bind(R.id.login_edt_pwd)
    EditText edtPwd;
    @Bind(R.id.login_ll_code)
    LinearLayout llCode;
    @Bind(R.id.login_edt_code)
    EditText edtCode;
    @Bind(R.id.login_btn_commit)
    Button btnCommit;
    @Bind(R.id.login_tv_switch)
    TextView tvSwitch;

    /**
     * false: 登录，true: 注册
     */
    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        showMode();
    }

    private void showMode() {
        tvTitle.setText(isRegister ? R.string.register : R.string.login);
        btnCommit.setText(isRegister ? R.string.register : R.string.login);
        tvSwitch.setText(isRegister ? R.string.to_login : R.string.to_register);
        // GONE rather than INVISIBLE, so the login form closes up where the code row was.
        llCode.setVisibility(isRegister ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.login_tv_get_code, R.id.login_btn_commit, R.id.login_tv_switch, R.id.login_tv_forget, R.id.login_tv_wechat})
    public void onClick(View view) {
        // Both inputs are read before the switch, so every branch sees the same trimmed values.
        // mobile is final because the register callback uses it to log in.
        final String mobile = edtMobile.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_tv_switch:
                isRegister = !isRegister;
                showMode();
                break;
            case R.id.login_tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login_tv_wechat:
                // 微信登录是第三方登录服务，这里只有替身：它不授权
                showToast(R.string.wechat_unavailable);
                break;
            case R.id.login_tv_get_code:
                if (checkMobile(mobile)) {
                    // With no onOk, the base post toasts the server's message for every code, 200
                    // included, and code -1 also opens login.
                    post(URL.GET_CODE, new FormEncodingBuilder().add("mobile", mobile).build(), CommonGson.class, null);
                }
                break;
            case R.id.login_btn_commit:
                // Checks run in order: mobile, then password, then the code in register mode. The
                // first failure toasts and stops, so an empty password is reported before an empty
                // code.
                if (!checkMobile(mobile)) {
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast(R.string.input_pwd);
                    break;
                }
                if (!isRegister) {
                    login(mobile, pwd);
                    break;
                }
                String code = edtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.input_code);
                    break;
                }
                RequestBody body = new FormEncodingBuilder().add("mobile", mobile)
                        .add("code", code).add("password", pwd).build();
                post(URL.POST_REGISTER, body, CommonGson.class, new OnOk<CommonGson>() {
                    @Override
                    public void onOk(CommonGson result) {
                        // Logging in with the values just registered means the screen closes only
                        // after the login reply, not the registration reply.
                        login(mobile, pwd);
                    }
                });
                break;
        }
    }

    /**
     * RegexUtils returns an error message, null or empty when the number is valid. A non-empty
     * message is toasted and gives false.
     */
    private boolean checkMobile(String mobile) {
        String error = RegexUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
        return TextUtils.isEmpty(error);
    }

    private void login(final String mobile, final String pwd) {
        RequestBody body = new FormEncodingBuilder().add("mobile", mobile).add("password", pwd).build();
        post(URL.POST_LOGIN, body, UserInfoGson.class, new OnOk<UserInfoGson>() {
            @Override
            public void onOk(UserInfoGson result) {
                // The token is stored first. Other screens read it from mUserInfoXML for their
                // requests, and toLoginActivity clears it again on code -1.
                mUserInfoXML.setToken(result.getData().getToken_access());
                mUserInfoXML.setPwd(pwd);
                mUserInfoXML.setLoginType(1);
                SaveInfo.safeUserInfo(LoginActivity.this, result.getData());
                // finish goes back to the screen that opened login, and nothing is passed back to
                // it.
                finish();
            }
        });
    }
}
