/*
 * Holds a log tag and a flag read once from verbose logging.
 */
package com.callano.taojiubao.widget;

import android.util.Log;

public class SlideDebug {
	public static final boolean DEBUG = Log.isLoggable("slide", Log.VERBOSE);

	public static final String TAG = "slide";

}
