/*
 * Keeps the activity's copies of the page cookie and the request headers current as the WebView
 * navigates and fetches.
 */
package com.elrabex.caikerr;

import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
    final MainActivity activity;

    MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Reads the cookies for the target URL as they stand before it loads.
        activity.cookie = cookieManager.getCookie(url);
        // Every navigation stays inside this WebView: the URL is loaded here, and returning true
        // stops the default handling.
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // 获取请求头
        System.out.println("获取到的请求头:" + request.getRequestHeaders());
        // Runs for every resource request, so these fields reflect the most recent request, not
        // necessarily the page itself.
        activity.headers = request.getRequestHeaders();
        activity.accept = request.getRequestHeaders().get("Accept");
        activity.userAgent = request.getRequestHeaders().get("User-Agent");
        // Returning null lets the WebView load the resource normally.
        return null;
    }
}
