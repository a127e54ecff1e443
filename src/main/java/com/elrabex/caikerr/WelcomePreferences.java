/*
 * Static helpers over the private welcomePage preferences file. They store the accept language and
 * the latest video path under separate keys, and each save is written with commit.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePreferences {
    public static void saveAcceptLanguage(final Context context, String language) {
        String key = "welcomePage";
        SharedPreferences preferences = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("acceptLanguage", language);
        editor.commit();
    }

    /**
     * 保存视频路径
     */
    public static void saveVideoPath(final Context context, String filePath) {
        String key = "welcomePage";
        SharedPreferences preferences = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("videoPath", filePath);
        editor.commit();
    }

    public static String getVideoPath(final Context context) {
        String key = "welcomePage";
        SharedPreferences preferences = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        // Returns an empty string, not null, when no path has ever been saved.
        return preferences.getString("videoPath", "");
    }
}
