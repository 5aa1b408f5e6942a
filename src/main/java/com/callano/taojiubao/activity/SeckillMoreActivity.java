package com.callano.taojiubao.activity;

public class SeckillMoreActivity extends BaseActivity {
}
