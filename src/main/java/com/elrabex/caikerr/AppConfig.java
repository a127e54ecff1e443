/*
 * Holds process-wide mutable settings in static fields that any class reads and writes; ApiClient
 * reads loginToken and acceptLanguage on every call.
 */
package com.elrabex.caikerr;

import org.json.JSONObject;

/**
 * The app's settings and session state. h5BaseUrl is the one server address: the H5 site and the
 * API server both live under it.
 */
public class AppConfig {
    public static String h5BaseUrl = "http://app.example";
    public static String loginToken = "";
    public static String userId = "";
    public static String loginState = "";
    public static String reloginFlag = "";
    public static String domainName = "";
    public static String acceptLanguage = "";
    public static String otherParam = "";
    /**
     * Starts as an empty object, never null.
     */
    public static JSONObject otherUserJson = new JSONObject();
}
