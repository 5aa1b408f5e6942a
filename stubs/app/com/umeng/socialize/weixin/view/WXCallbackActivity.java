/*
 * Stand-in for Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (the SDK is
 * not served by any registry this project can reach). In the SDK it receives WeChat's replies;
 * here it is a plain Activity, the superclass of wxapi/WXEntryActivity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
