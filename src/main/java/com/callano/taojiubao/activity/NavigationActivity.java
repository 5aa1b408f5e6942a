package com.callano.taojiubao.activity;

public class NavigationActivity extends BaseActivity {
}
