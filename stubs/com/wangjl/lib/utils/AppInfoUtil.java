/*
 * Stand-in for the com.wangjl.lib utilities (not served): the installed app's version code.
 */
package com.wangjl.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtil {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
