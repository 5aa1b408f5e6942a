package com.callano.taojiubao.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class CompoundDrawablesUtil {

    /**
     * Loads resId with its bounds set to its intrinsic size, as TextView.setCompoundDrawables
     * needs.
     */
    public static Drawable showDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A drawable passed to setCompoundDrawables is not drawn until it has bounds. Using the
        // intrinsic size keeps it at its resource size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
