package com.callano.taojiubao.activity;

public class StoreDetailActivity extends BaseActivity {
}
