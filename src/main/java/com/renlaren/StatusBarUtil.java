/*
 * setColor first computes the opaque shade with darken, then takes one of two window setups by API
 * level; statusBarHeight sizes the view added on older devices.
 */
package com.renlaren;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Colours the status bar. The alpha (0 to 255) darkens the colour towards black. Before Android
 * 5 the bar is made translucent and a StatusBarView of its height, in the colour, lies under it.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        int shown = darken(color, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with the translucent flag cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flags are set first.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(shown);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            StatusBarView statusBarView = new StatusBarView(activity);
            statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            statusBarView.setBackgroundColor(shown);
            decorView.addView(statusBarView);
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Without fitsSystemWindows, the first content view would start under the translucent
            // bar and the coloured view; an activity with no content child is skipped.
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
    }

    private static int darken(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, red 200 with alpha 51
        // gives 200 × 0.8 + 0.5 = 160.5, kept as 160. Alpha 0 leaves the colour as it is, 255
        // gives black, and the result is always opaque.
        float keep = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and the height is then 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
