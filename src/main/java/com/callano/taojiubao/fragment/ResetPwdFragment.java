/*
 * Password-reset step that sets the new password. onClick checks the two entries, then posts
 * mobile, auth_sign and the password through the host BaseActivity's post helper. Its OnOk
 * callback finishes the host activity. mobile and auth_sign are read from the fragment arguments,
 * so the caller must supply both.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.CommonGson;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 找回密码第三步：设置新密码，成功后回到登录
 */
public class ResetPwdFragment extends BaseFragment {

    @Bind(R.id.reset_edt_pwd)
    EditText edtPwd;
    @Bind(R.id.reset_edt_confirm)
    EditText edtConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pwd, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.reset_btn_commit)
    public void onClick() {
        // Trimmed, so "abc " and "abc" count as the same password, and all-space input counts as
        // empty.
        String pwd = edtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.Short(R.string.input_pwd);
            return;
        }
        // The confirm text is trimmed the same way before comparing, so trailing spaces never
        // cause a mismatch.
        if (!pwd.equals(edtConfirm.getText().toString().trim())) {
            ToastUtil.Short(R.string.different_pwd);
            return;
        }
        // The host must be a BaseActivity, or this cast throws; final so the callback can finish
        // it.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.post(URL.RESET_PWD, new FormEncodingBuilder()
                        .add("mobile", getArguments().getString("mobile"))
                        .add("auth_sign", getArguments().getString("auth_sign"))
                        .add("password", pwd).build(),
                CommonGson.class, new BaseActivity.OnOk<CommonGson>() {
                    @Override
                    public void onOk(CommonGson result) {
                        // Finishing the host activity is the only action taken on success.
                        activity.finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment holds no views after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
