/*
 * Stand-in for the com.wangjl.lib utilities (not served): pixels to density-independent pixels.
 */
package com.wangjl.lib.utils;

import android.content.Context;

public class DensityUtils {
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
