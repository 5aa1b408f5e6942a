/*
 * Validates mobile numbers and email addresses typed by the user, trimming surrounding spaces
 * before matching.
 */
package com.callano.taojiubao.utils;

import android.text.TextUtils;

import com.callano.taojiubao.R;
import com.callano.taojiubao.gobal.LiverApplication;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class RegexUtils {

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL =
            Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean MobileIsRight(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * Returns "" for a valid mobile number, otherwise the message to show.
     */
    public static String checkMobile(String mobile) {
        // Blank or whitespace-only input gets the empty message before the format is checked.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(mobile.trim())) {
            return LiverApplication.getInstance().getString(R.string.mobile_empty);
        }
        if (!MobileIsRight(mobile)) {
            return LiverApplication.getInstance().getString(R.string.mobile_invalid);
        }
        return "";
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
