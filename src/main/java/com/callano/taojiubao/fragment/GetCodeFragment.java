/*
 * Reads the mobile number, checks its format locally, posts it to the code endpoint through the
 * host BaseActivity, and on a reply handed to onOk passes the number to GetCodeListener. Views are
 * bound in onCreateView and unbound in onDestroyView.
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
import com.callano.taojiubao.utils.RegexUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 找回密码第一步：输入手机号，获取验证码
 */
public class GetCodeFragment extends BaseFragment {

    @Bind(R.id.get_code_edt_mobile)
    EditText edtMobile;

    /**
     * Called without a null check in onOk, so it must be set before a request can succeed.
     */
    private GetCodeListener getCodeListener;

    public interface GetCodeListener {
        void getCode(String mobile);
    }

    public void setGetCodeListener(GetCodeListener getCodeListener) {
        this.getCodeListener = getCodeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_code, container, false);
        // Binds edtMobile and the button's click to onClick; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Casts the host to BaseActivity to send the form, so this fragment works only inside such an
     * activity.
     */
    @OnClick(R.id.get_code_btn_next)
    public void onClick() {
        // Trimmed so surrounding spaces neither fail the check nor reach the server.
        final String mobile = edtMobile.getText().toString().trim();
        // A null or empty result means the number passed; any other text is shown as a toast and
        // stops here.
        String error = RegexUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.Short(error);
            return;
        }
        ((BaseActivity) getActivity()).post(URL.GET_PWD_CODE, new FormEncodingBuilder().add("mobile", mobile).build(),
                CommonGson.class, new BaseActivity.OnOk<CommonGson>() {
                    @Override
                    public void onOk(CommonGson result) {
                        // Uses the number captured at tap time, not the field's current text.
                        getCodeListener.getCode(mobile);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after BaseFragment's onDestroyView, which has already dismissed the progress
        // dialog, and clears the bound view fields.
        ButterKnife.unbind(this);
    }
}
