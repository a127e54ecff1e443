/*
 * Moves a web page's fullscreen video out of the WebView into the activity's separate container,
 * then back again. Both directions flip the orientation first. The callback saved on show is what
 * lets the hide step tell the page that fullscreen has ended.
 */
package com.elrabex.caikerr;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FullscreenChromeClient extends WebChromeClient {
    final MainActivity activity;
    private CustomViewCallback customViewCallback;

    public FullscreenChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // 监听全屏播放视频
        activity.toggleOrientation();
        activity.webView.setVisibility(View.GONE);
        activity.webContainer.setVisibility(View.VISIBLE);
        activity.webContainer.addView(view);
        // Kept so onHideCustomView can notify the player; it stays null if a hide arrives without
        // an earlier show, hence the check there.
        customViewCallback = callback;
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.toggleOrientation();
        if (null != customViewCallback) {
            customViewCallback.onCustomViewHidden();
        }
        activity.webView.setVisibility(View.VISIBLE);
        // Removes the fullscreen view so the next show starts from an empty container.
        activity.webContainer.removeAllViews();
        activity.webContainer.setVisibility(View.GONE);
        super.onHideCustomView();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
