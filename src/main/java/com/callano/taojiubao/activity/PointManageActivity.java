package com.callano.taojiubao.activity;

public class PointManageActivity extends BaseActivity {
}
