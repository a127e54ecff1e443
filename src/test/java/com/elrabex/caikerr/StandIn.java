package com.elrabex.caikerr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ApiServer;

/** Starts the API server stand-in for a test and points the app's server setting at it. */
public class StandIn extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        // each test's clock starts anew: forget the click that an earlier test made
        java.lang.reflect.Field lastClick = com.wangjl.lib.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        server = new ApiServer().start();
        AppConfig.h5BaseUrl = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps the server's language data where LanguageStore reads it. */
    public void loadLanguage(Context context) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/api_comm/get_language")
                .post(new FormBody.Builder().build()).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        new JSONObject(json);
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("lanuge", json).commit();
    }
}
