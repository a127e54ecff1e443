/*
 * Static helpers that read and write one private preferences file named session. Every string
 * getter returns an empty string for a key never saved, and the remember flag defaults to false.
 * Writes go through apply, so they return at once. login_token and user_id have setters but no
 * getters here, while the IM account and token are read back as the identifier and the user
 * signature.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session, kept in preferences: the user's info JSON, tokens, the IM account, the
 * login's phone, password and remember flag, and the dictionary answer that the area screen stores.
 */
public class SessionPrefs {
    /**
     * Every call opens the same file by name, and Android caches the instance, so repeated lookups
     * don't reload it.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * apply returns before the disk write, and a read right after it already sees the new value.
     */
    private static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A missing key gives an empty string, so callers test for empty rather than for null.
        return prefs(context).getString(key, "");
    }

    public static void saveUserInfo(Context context, String json) {
        save(context, "user_info", json);
    }

    public static String getUserInfo(Context context) {
        return get(context, "user_info");
    }

    public static void saveLoginToken(Context context, String token) {
        save(context, "login_token", token);
    }

    public static void saveUserId(Context context, String id) {
        save(context, "user_id", id);
    }

    public static void saveImAccid(Context context, String accid) {
        save(context, "im_accid", accid);
    }

    public static void saveImToken(Context context, String token) {
        save(context, "im_token", token);
    }

    /** The IM identifier is the account id that the login answer gives. */
    public static String getIdentifier(Context context) {
        return get(context, "im_accid");
    }

    /** The IM user signature is the token that the login answer gives. */
    public static String getUserSig(Context context) {
        return get(context, "im_token");
    }

    public static String getPhone(Context context) {
        return get(context, "phone");
    }

    public static String getPassword(Context context) {
        return get(context, "password");
    }

    public static boolean isRememberPassword(Context context) {
        return prefs(context).getBoolean("remember_password", false);
    }

    /** Keeps the phone and the remember flag; the password only when it is to be remembered. */
    public static void saveLogin(Context context, String phone, String password, boolean rememberPassword) {
        // One editor writes all three keys together. Without remembering, the password is
        // overwritten with an empty string, which wipes any one kept from an earlier login.
        prefs(context).edit().putString("phone", phone).putString("password", rememberPassword ? password : "")
                .putBoolean("remember_password", rememberPassword).apply();
    }

    public static void saveAreaJson(Context context, String json) {
        save(context, "area_json", json);
    }

    public static String getAreaJson(Context context) {
        return get(context, "area_json");
    }
}
