package com.callano.taojiubao.activity;

public class SearchActivity extends BaseActivity {
}
