/*
 * Runs a three-step password recovery inside one container. The code-request fragment is shown
 * first. Its callback swaps in the mobile-verification fragment, which gets the mobile number, and
 * that fragment's callback swaps in the reset fragment, which gets the number and an auth_sign.
 * Each step hides the previous fragment rather than removing it and is put on the back stack, so
 * pressing back returns to the earlier step.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.fragment.GetCodeFragment;
import com.callano.taojiubao.fragment.ResetPwdFragment;
import com.callano.taojiubao.fragment.VerifyMobileFragment;

/**
 * 描述: 找回密码
 */
public class ForgetPwdActivity extends BaseActivity implements GetCodeFragment.GetCodeListener, VerifyMobileFragment.VerifyMobileListener {
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private GetCodeFragment getCodeFragment;
    private VerifyMobileFragment verifyMobileFragment;
    private ResetPwdFragment resetPwdFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must come before initToolbar, which reads tvTitle and toolbar.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.find_pwd);
        // Clearing the toolbar's own title leaves toolbar_title as the only title text shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private void init() {
        // All three fragments are created once here and reused. Only the first is added now, with
        // no back-stack entry, so pressing back on it leaves the activity.
        getCodeFragment = new GetCodeFragment();
        getCodeFragment.setGetCodeListener(this);
        verifyMobileFragment = new VerifyMobileFragment();
        verifyMobileFragment.setVerifyMobileListener(this);
        resetPwdFragment = new ResetPwdFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.pwd_content, getCodeFragment).commit();
    }

    @OnClick(R.id.back)
    public void onClick() {
        // onBackPressed pops the latest step off the back stack if there is one, and otherwise
        // closes the screen.
        super.onBackPressed();
    }

    @Override
    public void getCode(String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(getCodeFragment);
        // Custom animations apply only to operations added after this call, so the hide of the
        // previous step is not animated but the add is. The last two animations play when the back
        // stack is popped.
        ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
        // The number goes under the "mobile" key, and the arguments are set before the fragment is
        // added in the same transaction.
        verifyMobileFragment.setArguments(bundle);
        ft.add(R.id.pwd_content, verifyMobileFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void verifyMobile(String mobile, String auth_sign) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("auth_sign", auth_sign);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(verifyMobileFragment);
        ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
        resetPwdFragment.setArguments(bundle);
        ft.add(R.id.pwd_content, resetPwdFragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
