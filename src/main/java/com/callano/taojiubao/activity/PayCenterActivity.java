package com.callano.taojiubao.activity;

public class PayCenterActivity extends BaseActivity {
}
