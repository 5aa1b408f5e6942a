/*
 * Lets the user invite friends. onCreate shows the download address in tvLink. The share button
 * sends the invite text, followed directly by that address, as plain text through the system
 * chooser, and back finishes the screen.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.URL;

/**
 * 邀请好友：把应用的下载地址分享出去
 */
public class InvitationFriendActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.invitation_tv_link)
    TextView tvLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.invite_friend);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvLink.setText(URL.DOWNLAOD_URL);
    }

    @OnClick({R.id.back, R.id.invitation_btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invitation_btn_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // No separator is added here, so any space between the invite text and the address
                // must be in the string resource.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text) + URL.DOWNLAOD_URL);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
                break;
        }
    }
}
