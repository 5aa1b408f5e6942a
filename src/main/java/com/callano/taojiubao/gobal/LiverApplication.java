/*
 * Keeps the running application in a static field on creation, so other code can reach it, then
 * sets up MultiDex and image loading.
 */
package com.callano.taojiubao.gobal;

import android.support.multidex.MultiDex;

import com.callano.taojiubao.utils.ImageLoadProxy;

public class LiverApplication extends android.app.Application {



	public static LiverApplication mInstance ;
	private boolean isGroupAndContactListenerRegisted;
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		MultiDex.install(this);

		// 初始化图片加载
		ImageLoadProxy.initImageLoader(this);
	}
	public static LiverApplication getInstance() {
		return mInstance;
	}

}
