package com.callano.taojiubao.activity;

public class InvitationFriendActivity extends BaseActivity {
}
