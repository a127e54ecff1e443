package com.elrabex.caikerr;

import android.os.Build;
import android.webkit.JavascriptInterface;

import com.wangjl.lib.utils.AppInfoUtil;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 提供对web的支持
 */
public class UserProtocolActivity$JsApi {

    final UserProtocolActivity activity;

    public UserProtocolActivity$JsApi(UserProtocolActivity activity) {
        this.activity = activity;
    }

    /**
     * Answers synchronously on the WebView's bridge thread. Returns an empty string if building
     * the JSON fails.
     */
    @JavascriptInterface
    public String getSignApp(Object msg) {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        String timeStamp = TimeUtil.getTimeStamp();
        try {
            jsonObject.put("version_code", AppInfoUtil.getVersionCode(activity));
            jsonObject.put("time_stamp", timeStamp);
            // Uses the same version code and time stamp that are sent in clear, joined by
            // underscores. For example, version 12 and time stamp T give "12_T_" followed by the
            // fixed suffix.
            String randomData = AppInfoUtil.getVersionCode(activity) + "_" + timeStamp + "_YOUR_SIGN_SALT";
            jsonObject.put("random_cipher", CipherUtil.encrypt(randomData));
            jsonObject.put("type", 1);
            // Format is model_release_manufacturer.
            jsonObject.put("device", android.os.Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + android.os.Build.MANUFACTURER);
            jsonObject.put("domain_name", AppConfig.domainName);
            jsonObject.put("accept_language", AppConfig.acceptLanguage);
            jsonObject.put("other_param", AppConfig.otherParam);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @JavascriptInterface
    public void getUserInfoApp(Object msg, CompletionHandler handler) {
        // Each call replaces the stored handler, so only the latest caller receives replies from
        // sendResponse.
        activity.callback = handler;
        activity.callbackMethod = "getUserInfoApp";
        String json = SessionPrefs.getUserInfo(activity);
        // Empty stored info still answers success, with an empty string in place of a bean.
        if (json.equals("")) {
            activity.sendResponse("success", "");
        } else {
            UserInfoBean$ReInfoBean bean = JsonUtils.fromJson(UserInfoBean$ReInfoBean.class, json);
            activity.sendResponse("success", bean);
        }
    }

}
