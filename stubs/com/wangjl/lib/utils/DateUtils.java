/*
 * Stand-in for the com.wangjl.lib utilities (not served): times kept as unix seconds, and how
 * they read.
 */
package com.wangjl.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The unix seconds as a date, with the time of day when withTime is set. */
    public static String formatTime(String seconds, boolean withTime) {
        String pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Now, in unix seconds. */
    public String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
