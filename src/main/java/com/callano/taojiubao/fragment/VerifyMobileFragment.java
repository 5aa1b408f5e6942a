/*
 * Password-recovery step that checks the SMS code. The mobile number comes from the "mobile"
 * argument and is shown in tvMobile. onClick posts mobile and code through the host BaseActivity's
 * post helper. On success, the reply's response is passed with the mobile to the registered
 * VerifyMobileListener as auth_sign.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.AuthSignGson;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 找回密码第二步：输入短信验证码，验证手机号
 */
public class VerifyMobileFragment extends BaseFragment {

    @Bind(R.id.verify_tv_mobile)
    TextView tvMobile;
    @Bind(R.id.verify_edt_code)
    EditText edtCode;

    /**
     * Set through setVerifyMobileListener; it must be set before a successful verification, or the
     * call in onOk throws a NullPointerException.
     */
    private VerifyMobileListener verifyMobileListener;

    /**
     * Receives the mobile and the auth_sign from the server once the code has been accepted.
     */
    public interface VerifyMobileListener {
        void verifyMobile(String mobile, String auth_sign);
    }

    public void setVerifyMobileListener(VerifyMobileListener verifyMobileListener) {
        this.verifyMobileListener = verifyMobileListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_mobile, container, false);
        ButterKnife.bind(this, view);
        // Shows the number the code was sent to; the same argument is read again in onClick.
        tvMobile.setText(getArguments().getString("mobile"));
        return view;
    }

    @OnClick(R.id.verify_btn_next)
    public void onClick() {
        // Final so the success callback can pass the same number on.
        final String mobile = getArguments().getString("mobile");
        String code = edtCode.getText().toString().trim();
        // An empty or all-space code shows the input_code prompt and sends nothing.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.Short(R.string.input_code);
            return;
        }
        ((BaseActivity) getActivity()).post(URL.VERIFICATION_CODE,
                new FormEncodingBuilder().add("mobile", mobile).add("code", code).build(),
                AuthSignGson.class, new BaseActivity.OnOk<AuthSignGson>() {
                    @Override
                    public void onOk(AuthSignGson result) {
                        // result.getResponse() is passed as the auth_sign argument.
                        verifyMobileListener.verifyMobile(mobile, result.getResponse());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
