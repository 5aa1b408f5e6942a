/*
 * Changes the signed-in user's email. The user types the new address twice; the save button checks
 * both entries, then posts the address with the session token. On code "200" the new email is
 * stored in mUserInfoXML and the screen closes; on "-1" the user goes to login. Any other code
 * shows the server's message in the tvUsed label, which is made visible for it.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.CommonGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.RegexUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class ChangeEmailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.mailbox_edt_new)
    EditText edtNew;
    @Bind(R.id.mailbox_edt_confirm)
    EditText edtConfirm;
    @Bind(R.id.eamil_tv_used)
    TextView tvUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void initToolbar() {
        tvTitle.setText(R.string.change_email);
        // The toolbar's own title is blanked so it does not repeat tvTitle once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private void init() {

    }

    @OnClick({R.id.back, R.id.eamil_btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.eamil_btn_save:
                // Checks run in order: new entry filled, new entry valid, confirm filled, confirm
                // valid, both equal. The first failure shows its toast and no request is sent; two
                // valid but different addresses stop at the last test with different_email.
                String emailNew = edtNew.getText().toString().trim();
                String emailConfirm = edtConfirm.getText().toString().trim();

                if (!TextUtils.isEmpty(emailNew)) {
                    if (RegexUtils.checkEmail(emailNew)) {
                        if (!TextUtils.isEmpty(emailConfirm)) {
                            if (RegexUtils.checkEmail(emailConfirm)) {
                                if (emailNew.equals(emailConfirm)) {
                                    // Either entry could be sent here, since they are equal.
                                    changeEmail(mUserInfoXML.getToken(), emailConfirm);
                                } else {
                                    showToast(R.string.different_email);
                                }
                            } else {
                                showToast(R.string.input_correct);
                            }
                        } else {
                            showToast(R.string.input_email);
                        }
                    } else {
                        showToast(R.string.input_correct);
                    }
                } else {
                    showToast(R.string.input_email);
                }
                break;
        }
    }

    /**
     * email is final so the callback can store it once the server accepts it.
     */
    private void changeEmail(String token, final String email) {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder().add("token", token)
                .add("eamil", email)
                .build();
        Request request = new Request.Builder().post(formBody).tag(this)
                .url("https://api.example/api.php?s=User/updateUserEmail").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(final String result) {
                try {
                    dismissProgressDialog();
                    CommonGson baseGson = JsonUtils.deserialize(result, CommonGson.class);
                    // The message is shown for every parsed reply, so a "-1" reply shows it twice.
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        mUserInfoXML.setEmail(email);
                        finish();
                    } else if (baseGson.getCode().equals("-1")) {
                        ToastUtil.Short(baseGson.getMsg());
                        toLoginActivity(ChangeEmailActivity.this);
                    } else {
                        dismissProgressDialog();
                        // tvUsed is made visible only on this path, to show why the server refused
                        // the address.
                        tvUsed.setVisibility(View.VISIBLE);
                        tvUsed.setText(baseGson.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
