package com.callano.taojiubao.activity;

public class LoginActivity extends BaseActivity {}
