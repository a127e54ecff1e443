/*
 * Stand-in for the com.wangjl.lib utilities (not served): the current time stamp, in seconds.
 */
package com.wangjl.lib.utils;

public class TimeUtil {
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
