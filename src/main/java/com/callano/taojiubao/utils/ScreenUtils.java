package com.callano.taojiubao.utils;

import android.content.Context;

/**
 * Screen sizes and unit conversions.
 */
public class ScreenUtils {

    /**
     * Width of the display in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Pixels to sp, for TextView.setTextSize(float), which takes sp.
     */
    public static float px2sp(Context context, float pxValue) {
        // For example, 36 px at a scaledDensity of 3 gives 12 sp. The result follows the user's
        // font scale.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
