package com.callano.taojiubao.activity;

public class RefundActivity extends BaseActivity {
}
