/*
 * Shows short or long toasts from either text or a string resource ID, always using the
 * application instance as context so callers need not pass one.
 */
package com.callano.taojiubao.utils;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.callano.taojiubao.gobal.LiverApplication;

public class ToastUtil
{

	public static void Short(@NonNull CharSequence text)
	{
		Toast.makeText(LiverApplication.getInstance(), text, Toast.LENGTH_SHORT)
				.show();
	}

	public static void Long(@NonNull CharSequence text)
	{
		Toast.makeText(LiverApplication.getInstance(), text, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Overloads are chosen by argument type, so an int is always treated as a resource ID, never
	 * as text to show.
	 */
	public static void Short(@NonNull int resId)
	{
		// Resolving the ID comes first; an unknown ID throws Resources.NotFoundException before
		// any toast is created.
		String text = LiverApplication.getInstance().getResources().getString(resId);
		Toast.makeText(LiverApplication.getInstance(), text, Toast.LENGTH_SHORT)
				.show();
	}

	public static void Long(@NonNull int resId)
	{
		String text = LiverApplication.getInstance().getResources().getString(resId);
		Toast.makeText(LiverApplication.getInstance(), text, Toast.LENGTH_LONG)
				.show();
	}
}
