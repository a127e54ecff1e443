/*
 * Stand-in for the com.wangjl.lib utilities (not served): a short toast.
 */
package com.wangjl.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
