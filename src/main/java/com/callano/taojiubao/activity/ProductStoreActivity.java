package com.callano.taojiubao.activity;

public class ProductStoreActivity extends BaseActivity {
}
