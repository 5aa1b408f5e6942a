package com.callano.taojiubao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats a Unix time given in seconds (as text) with format, e.g. "yyyy-MM-dd". Text that is
     * not a number gives "".
     */
    public static String timeStamp2Date(String seconds, String format) {
        try {
            // Seconds times 1000 gives milliseconds, formatted in the device's time zone. A null
            // argument also returns "".
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }
}
