package com.callano.taojiubao.activity;

public class ProductDetailActivity extends BaseActivity {
}
