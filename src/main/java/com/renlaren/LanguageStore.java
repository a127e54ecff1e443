/*
 * Keeps the server's language JSON in private shared preferences and parses it with Gson into a
 * single cached AppMutiLanguageBean; init must supply a context before any other call.
 */
package com.renlaren;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class LanguageStore {

    private static Context context;
    private static AppMutiLanguageBean cachedBean;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static String getLanguageJson() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sharedPreferences.getString("lanuge", "");
    }

    public static AppMutiLanguageBean getLanguageBean() {
        if (cachedBean == null) {
            String json = getLanguageJson();
            // Missing or empty JSON returns null without caching, so later calls read storage
            // again.
            if (json == null || json.length() == 0) return null;
            Gson gson = new Gson();
            cachedBean = gson.fromJson(json, AppMutiLanguageBean.class);
            return cachedBean;
        }
        return cachedBean;
    }

    /**
     * Keeps the language JSON that the server answered, where getLanguageJson reads it.
     */
    public static void saveLanguageJson(String json) {
        // Only storage changes here, and a bean that is already cached stays in use.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("lanuge", json).apply();
    }
}
