package com.callano.taojiubao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 *  微信交互activity
 */
public class WXEntryActivity extends WXCallbackActivity {
    // extends WXCallbackActivity会自动处理
}
