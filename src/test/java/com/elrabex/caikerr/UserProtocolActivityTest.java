/*
 * Tests the treaty screen. It loads the server's h5 page into a DWebView and answers the page's
 * bridge calls for a request signature and for the signed-in user. It closes on the back image,
 * and without a network it shows a toast and loads nothing. setUp loads the language labels first,
 * so the title label can be read.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class UserProtocolActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        standIn.loadLanguage(RuntimeEnvironment.getApplication());
    }

    /** Calls the app through the page's "_dsbridge" interface, as the treaty page's script does. */
    private static JSONObject call(DWebView webView, String method, String args) throws Exception {
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface under
        // its name; setAccessible lets the reflective call work even if the bridge's class is not
        // public.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The bridge returns a JSON string; for getSignApp its "data" is a JSON string too, parsed
        // again by the caller.
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    @Test
    public void treatyLoadsAndThePageGetsSignAndUser() throws Exception {
        // acceptLanguage is static and read when the page asks, so it must be set before the
        // screen opens.
        AppConfig.acceptLanguage = "zh";
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class).setup().get();
        DWebView webView = activity.findViewById(R.id.wv_h5webview);
        // The page address is the server URL followed by the "#/common/treaty" route.
        assertEquals(standIn.server.url() + "/#/common/treaty", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_provision)).getText().toString());

        JSONObject sign = new JSONObject(call(webView, "getSignApp", "{\"data\":null}").getString("data"));
        assertEquals("zh", sign.getString("accept_language"));
        // random_cipher must be rebuilt from version_code and time_stamp joined with underscores,
        // passed through CipherUtil.encrypt, and it must be 32 characters long.
        assertEquals(CipherUtil.encrypt(sign.get("version_code") + "_" + sign.getString("time_stamp") + "_YOUR_SIGN_SALT"),
                sign.getString("random_cipher"));
        assertEquals(32, sign.getString("random_cipher").length());
        assertTrue(sign.getString("device").split("_").length >= 3);
        assertTrue(sign.has("domain_name"));

        // With a "_dscbstub" the answer comes later as JavaScript "cb(...)" run in the webview,
        // hence the wait on the last evaluated script.
        call(webView, "getUserInfoApp", "{\"data\":null,\"_dscbstub\":\"cb\"}");
        StandIn.await(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        // With no user saved the reply is a success with an empty re_info, passed as a quoted
        // JavaScript string.
        assertEquals("cb(" + JSONObject.quote("{\"re_st\":\"success\",\"re_info\":\"\"}") + ")", shadowOf(webView).getLastEvaluatedJavascript());
        // After saving user info, the same call's answer must carry the nickname.
        SessionPrefs.saveUserInfo(activity, "{\"id\":\"7\",\"nickname\":\"seven\"}");
        call(webView, "getUserInfoApp", "{\"data\":null,\"_dscbstub\":\"cb\"}");
        StandIn.await(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("seven"));

        activity.findViewById(R.id.img_backLogin).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsAToastInsteadOfThePage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class).setup().get();
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((DWebView) activity.findViewById(R.id.wv_h5webview)).getLastLoadedUrl());
    }
}
