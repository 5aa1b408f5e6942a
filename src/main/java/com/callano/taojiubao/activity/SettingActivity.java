package com.callano.taojiubao.activity;

public class SettingActivity extends BaseActivity {
}
