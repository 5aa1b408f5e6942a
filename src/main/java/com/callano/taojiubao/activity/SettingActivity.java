/*
 * Shows the settings screen, whose only action is logging out. The logout button appears only for
 * a logged-in user. Pressing it posts the user's token to the logout address, and the request's
 * OnOk callback then wipes the stored user data and closes the screen. The back view just closes
 * it.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.CommonGson;
import com.callano.taojiubao.utils.Tools;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 设置：安全退出
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.setting_btn_logout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting);
        // An empty toolbar title keeps the action bar from showing its own title next to tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Login state is read only once, here, so a login made while this screen stays open does
        // not bring the button back.
        btnLogout.setVisibility(Tools.checkUserLogin(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.setting_btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setting_btn_logout:
                post(URL.LOGOUT, new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build(),
                        CommonGson.class, new OnOk<CommonGson>() {
                            @Override
                            public void onOk(CommonGson result) {
                                UserInfoXML.getSharedEditor(SettingActivity.this).clear().commit();
                                finish();
                            }
                        });
                break;
        }
    }
}
