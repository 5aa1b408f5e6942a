package com.callano.taojiubao.activity;

public class WebDetailActivity extends BaseActivity {
}
