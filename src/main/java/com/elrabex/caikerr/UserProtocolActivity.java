/*
 * Shows the user treaty page in a DSBridge DWebView and answers the page's calls through JsApi.
 * onCreate loads the page and shows protocolLoader only when isNetworkConnected reports a
 * connection; otherwise it shows only a toast. It then parses the language JSON that initViews
 * reads, so that parse must stay before initViews. JsApi.getSignApp returns a parameter JSON
 * string directly, while getUserInfoApp stores the page's CompletionHandler in callback and
 * replies through sendResponse. sendResponse wraps the outcome in a StatusInfoBean and sends it as
 * Gson JSON, so callback and callbackMethod are state shared between JsApi and the activity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.AppInfoUtil;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.TimeUtil;
import com.wangjl.lib.utils.ToastUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class UserProtocolActivity extends Activity {

    CompletionHandler callback;
    String callbackMethod;
    LoadingDialog protocolLoader;
    private AppMutiLanguageBean languageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_protocol);
        DWebView webView = (DWebView) findViewById(R.id.wv_h5webview);
        //引入context
        AppManager.getInstance().addActivity(this);
        // Registered with a null namespace, so the page calls JsApi's annotated methods by their
        // bare names.
        webView.addJavascriptObject(new JsApi(this), null);
        protocolLoader = LoadingDialog.create(this);
        if (isNetworkConnected(UserProtocolActivity.this)) {
            webView.loadUrl(AppConfig.h5BaseUrl + "/#/common/treaty");
            protocolLoader.show();
        } else {
            ToastUtils.show(UserProtocolActivity.this, getResources().getString(R.string.network_is_not_avaibale));
        }
        //设置字体大小
        webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        //多语言进行适配
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        webView.setWebChromeClient(new ProtocolWebChromeClient(this));
        initViews();

    }


    private void initViews() {
        //使用多语言设置
        TextView provisionTitle = (TextView) findViewById(R.id.tv_provision);
        provisionTitle.setText(languageBean.getRe_info().getUser_treaty());
        //返回
        ImageView backView = (ImageView) findViewById(R.id.img_backLogin);
        backView.setOnClickListener(new ProtocolBackClickListener(this));
    }


    /**
     * 发送执行结果给h5
     */
    final void sendResponse(String re_st, Object re_info) {
        // Sends nothing when no callback has been stored; otherwise re_st and re_info are
        // serialized together, so a bean passed as re_info arrives nested as a JSON object. Any
        // exception from complete is printed and dropped.
        if (callback != null) {
            StatusInfoBean statusInfo = new StatusInfoBean();
            statusInfo.re_st = re_st;
            statusInfo.re_info = re_info;
            try {
                callback.complete(new Gson().toJson(statusInfo));
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(e.getMessage());
            }
        }
    }

    /*----------------------------Tools---------------------------------*/

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // Counts as connected only when an active network exists, reports isConnected and is
            // in state CONNECTED; a missing ConnectivityManager or no active network yields false.
            if (ni != null && ni.isConnected() && (ni.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回h5的参数
     */
    public static class H5PicherInfo implements Serializable {

        /**
         * These public fields share names with the keys getSignApp writes, except other_param,
         * though getSignApp builds its JSON directly rather than through this class.
         */
        public String version_code;
        public String random_cipher;
        public String time_stamp;
        public String device;
        public String domain_name;
        public String accept_language;
        public int type;
        final UserProtocolActivity activity;

        public H5PicherInfo(UserProtocolActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 提供对web的支持
     */
    public static class JsApi {

        final UserProtocolActivity activity;

        public JsApi(UserProtocolActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String getSignApp(Object msg) {
            JSONObject jsonObject = new JSONObject();
            String result = "";
            String timeStamp = TimeUtil.getTimeStamp();
            try {
                jsonObject.put("version_code", AppInfoUtil.getVersionCode(activity));
                jsonObject.put("time_stamp", timeStamp);
                // random_cipher encrypts the version code, the same timestamp sent as time_stamp,
                // and a fixed suffix, joined by underscores; for example, version 12 at timestamp
                // T gives 12_T_ followed by the suffix.
                String randomData = AppInfoUtil.getVersionCode(activity) + "_" + timeStamp + "_YOUR_SIGN_SALT";
                jsonObject.put("random_cipher", CipherUtil.encrypt(randomData));
                jsonObject.put("type", 1);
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
            // The handler is kept on the activity so sendResponse can reach it; a later call
            // replaces it.
            activity.callback = handler;
            activity.callbackMethod = "getUserInfoApp";
            String json = SessionPrefs.getUserInfo(activity);
            // An empty stored string still answers success, with an empty re_info; otherwise the
            // stored JSON is parsed into a ReInfoBean and sent as a nested object.
            if (json.equals("")) {
                activity.sendResponse("success", "");
            } else {
                UserInfoBean.ReInfoBean bean = JsonUtils.fromJson(UserInfoBean.ReInfoBean.class, json);
                activity.sendResponse("success", bean);
            }
        }

    }
}
