package com.callano.taojiubao.activity;

public class PersonInfoActivity extends BaseActivity {
}
