package com.callano.taojiubao.activity;

public class ManageAddressActivity extends BaseActivity {
}
