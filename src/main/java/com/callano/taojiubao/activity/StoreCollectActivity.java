package com.callano.taojiubao.activity;

public class StoreCollectActivity extends BaseActivity {
}
