package com.callano.taojiubao.activity;

public class PointDetailActivity1 extends BaseActivity {
}
