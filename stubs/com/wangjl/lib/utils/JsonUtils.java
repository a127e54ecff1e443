/*
 * Stand-in for the com.wangjl.lib utilities (not served): JSON to a bean through Gson, null when
 * the text is not the bean's JSON.
 */
package com.wangjl.lib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    public static <T> T fromJson(Class<T> type, String json) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
