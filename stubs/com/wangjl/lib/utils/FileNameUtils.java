/*
 * Stand-in for the com.wangjl.lib utilities (not served): a file name from the current time.
 */
package com.wangjl.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileNameUtils {
    public static String newName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
