package com.callano.taojiubao.activity;

public class ActivityDetailActivity extends BaseActivity {
}
