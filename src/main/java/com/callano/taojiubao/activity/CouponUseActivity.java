package com.callano.taojiubao.activity;

public class CouponUseActivity extends BaseActivity {
}
