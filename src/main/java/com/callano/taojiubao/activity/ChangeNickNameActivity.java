/*
 * Lets a signed-in user change their nickname: onCreate binds the views and shows the stored
 * nickname, and the confirm button posts the token and trimmed new name to the server. The JSON
 * reply decides the outcome. Code "200" saves the name into UserInfoXML and closes the screen, and
 * "-1" sends the user to login. Any other code shows the server message in the tvUsed label.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class ChangeNickNameActivity extends BaseActivity {

    @Bind(R.id.nick_tv_current)
    TextView tvCurrentName;
    @Bind(R.id.nick_edt_new)
    EditText edtNewName;
    /**
     * Made visible only in the rejection branch of the reply handler, where it shows the server's
     * message.
     */
    @Bind(R.id.nick_tv_used)
    TextView tvUsed;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        // Binding must follow setContentView so the ids exist, and must precede initToolBar, which
        // dereferences the bound fields at once.
        ButterKnife.bind(this);
        // initToolBar reads mUserInfoXML, which BaseActivity.onCreate has already assigned.
        initToolBar();
        init();
    }
    private void initToolBar() {
        tvTitle.setText(R.string.change_nick_name);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvCurrentName.setText(mUserInfoXML.getNickName());
    }
    /**
     * The click handler later reads this instance for the token, and the reply handler writes the
     * accepted name into it.
     */
    private void init() {
        mUserInfoXML = UserInfoXML.getInstance(this);
    }

    @OnClick({R.id.back,R.id.nick_btn_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.nick_btn_confirm:
                // The text is trimmed before sending, so "  Tom " goes to the server as "Tom".
                String nickName = edtNewName.getText().toString().trim();
                changeNickName(mUserInfoXML.getToken(), nickName);
                break;
        }
    }

    /**
     * nickName is final because the reply callback stores it after the server accepts it; the
     * request is tagged with this activity instance.
     */
    private void changeNickName(String token, final String nickName) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", token)
                .add("nickname", nickName)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Users/updateUserNickName")
                .build();

        DOkHttp.getInstance().getData4Server(request,
                new DOkHttp.MyCallBack() {
                    @Override
                    public void onFailure(final Request request, final IOException e) {
                        dismissProgressDialog();
                        ToastUtil.Short(R.string.network_anomaly);
                    }

                    @Override
                    public void onResponse(final String response) {
                        try {
                            dismissProgressDialog();
                            // The dialog is dismissed before parsing, so it closes even when the
                            // reply cannot be read. The server message is then shown for every
                            // code, before the branch.
                            BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                            ToastUtil.Short(baseGson.getMsg());
                            if (baseGson.getCode().equals("200")) {
                                // The new name is saved locally only after a "200" reply, so
                                // anything reading UserInfoXML afterwards sees the accepted value.
                                mUserInfoXML.setNickName(nickName);
                                finish();
                            } else if(baseGson.getCode().equals("-1")){
                                ToastUtil.Short(baseGson.getMsg());
                                toLoginActivity(ChangeNickNameActivity.this);
                            } else {
                                dismissProgressDialog();
                                tvUsed.setVisibility(View.VISIBLE);
                                tvUsed.setText(baseGson.getMsg());
                            }

                        } catch (Exception e) {
                        }

                    }
                });
    }
}
