package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Shows the protocol page in a DWebView and answers its bridge calls through JsApi.
 */
public class UserProtocolActivity extends Activity {

    CompletionHandler callback;
    String callbackMethod;
    LoadingDialog protocolLoader;
    private AppMutiLanguageBean languageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_protocol);
        DWebView webView = (DWebView) findViewById(R.id.wv_h5webview);
        //引入context
        AppManager.getInstance().addActivity(this);
        // Registered before loadUrl so page scripts can call the API as soon as the page runs.
        webView.addJavascriptObject(new UserProtocolActivity$JsApi(this), null);
        protocolLoader = LoadingDialog.create(this);
        // When offline the page is never loaded, and only a toast is shown; the loader is shown
        // only when a load starts.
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
        // Does nothing until a bridge call has stored a callback. A failure while serializing or
        // sending is only printed, so the page gets no reply.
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
        // A null service or no active network both give false; true needs the network both
        // connected and in state CONNECTED.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected() && (ni.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            }
        }
        return false;
    }
}
