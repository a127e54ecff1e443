/*
 * A JUnit rule. Before each test it resets the click throttle, starts ApiServer and points
 * AppConfig.h5BaseUrl at it, and installs a paced microphone source; after each test it stops the
 * server. await and loadLanguage let tests wait for answers that arrive on other threads by
 * pumping the main looper. The server field is null until before() has run, so tests reach it only
 * through the rule.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renlaren.LanguageStore;
import com.wangjl.lib.utils.ClickUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.ApiServer;

/** Starts the API server stand-in for a test and points the app's server setting at it. */
public class StandIn extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        // each test's clock starts anew: forget the click that an earlier test made
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        server = new ApiServer().start();
        // AppConfig.h5BaseUrl is a static field, so every later request in this test goes to this
        // server.
        AppConfig.h5BaseUrl = server.url();
        // the microphone hands over silence at its real pace (16-bit mono at 16 kHz), as a device's does
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // 16 kHz times 2 bytes is 32 bytes per millisecond; a 3200-byte read sleeps
                    // 100 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 bytes.
                    return 0;
                }
                // Reports the whole buffer as read without writing into it.
                return sizeInBytes;
            }
        });
    }

    @Override
    protected void after() {
        // ExternalResource calls after() even when the test fails, so the server never outlives
        // its test.
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    public static void await(BooleanSupplier condition) {
        // A 10-second wall-clock limit; fail() throws an AssertionError that ends the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // idle() runs the main-looper tasks already due, so callbacks posted from server
            // threads get delivered; the 10 ms sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps the server's language data where LanguageStore reads it, as the splash screen does. */
    public void loadLanguage(Context context) {
        // Fetches the server's language data and then blocks until LanguageStore's JSON is
        // non-empty.
        ApiClient.getInstance().getApi().getLanguage(context, new LanguageSaveCallback(null));
        await(() -> !LanguageStore.getLanguageJson().isEmpty());
    }
}
