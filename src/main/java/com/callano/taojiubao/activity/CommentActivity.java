package com.callano.taojiubao.activity;

public class CommentActivity extends BaseActivity {
}
