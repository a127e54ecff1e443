/*
 * Listens to the WebView's progress reports for UserProtocolActivity and dismisses its
 * protocolLoader dialog once progress reaches 100.
 */
package com.elrabex.caikerr;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Takes the loader away once the treaty page has loaded.
 */
class ProtocolWebChromeClient extends WebChromeClient {
    final UserProtocolActivity activity;

    ProtocolWebChromeClient(UserProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any lower progress value leaves the loader showing.
        if (newProgress == 100) {
            activity.protocolLoader.dismiss();
        }
    }
}
