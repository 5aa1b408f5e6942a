package com.callano.taojiubao.photo;

import com.callano.taojiubao.activity.BaseActivity;

public class PhotoPagerActivity extends BaseActivity {
}
