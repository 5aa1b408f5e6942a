package com.callano.taojiubao.activity;

public class ProductCollectActivity extends BaseActivity {
}
