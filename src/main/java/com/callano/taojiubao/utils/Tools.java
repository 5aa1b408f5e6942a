package com.callano.taojiubao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.LiverApplication;
import com.callano.taojiubao.gobal.UserInfoXML;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /**
     * Milliseconds, the same unit as System.currentTimeMillis.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Logged in means a token is stored; toLoginActivity clears it.
     */
    public static boolean checkUserLogin(Context context) {
        return !TextUtils.isEmpty(UserInfoXML.getInstance(context).getToken());
    }

    /**
     * Opens the dialer with phone filled in; the user places the call, so no permission is needed.
     */
    public static void callTell(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs a new task. Without
        // the flag, startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Formats milliseconds given as text (callers append "000" to seconds) as
     * "yyyy-MM-dd HH:mm". Text that is not a number, e.g. "null000", gives "".
     */
    public static String parseTime(String millis) {
        try {
            // A null argument also returns "".
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(Long.parseLong(millis.trim())));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * How long ago the time in milliseconds (as text) was: 刚刚, N分钟前, N小时前, N天前 within
     * a month, the date after that.
     */
    public static String timeDifference(String millis) {
        long time;
        try {
            time = Long.parseLong(millis.trim());
        } catch (Exception e) {
            return "";
        }
        Context context = LiverApplication.getInstance();
        // A time in the future gives a negative diff, which falls under 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return context.getString(R.string.time_just_now);
        } else if (diff < HOUR) {
            // Whole units rounded down: 119 seconds gives 1分钟前, and 23 hours 59 minutes gives
            // 23小时前.
            return context.getString(R.string.time_minutes_ago, diff / MINUTE);
        } else if (diff < DAY) {
            return context.getString(R.string.time_hours_ago, diff / HOUR);
        } else if (diff < 30 * DAY) {
            return context.getString(R.string.time_days_ago, diff / DAY);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Formats a distance in metres (as text): "860m" below one kilometre, "1.2km" from there on.
     * Text that is not a number gives "".
     */
    public static String toKilometre(String distance) {
        double metres;
        try {
            metres = Double.parseDouble(distance.trim());
        } catch (Exception e) {
            return "";
        }
        if (metres < 1000) {
            // The cast truncates, so 859.9 gives "859m".
            return (long) metres + "m";
        }
        // One decimal place, e.g. 1260 gives "1.3km". The decimal separator follows the device
        // locale.
        return new DecimalFormat("0.0").format(metres / 1000) + "km";
    }
}
