/*
 * Runs the app's start-up path under Robolectric: a new ApiServer, the splash screen, then
 * MainActivity built from the intent the splash starts. It prints the server URL, the screen
 * reached and the URL its web view last loaded.
 */
package com.elrabex.caikerr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.ApiServer;

/**
 * Starts the app under Robolectric against the API server stand-in and prints where it got.
 * Not a test: run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        ApiServer server = new ApiServer().start();
        // Pointed at the server before any screen is built.
        AppConfig.h5BaseUrl = server.url();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("API server stand-in: " + server.url());
        System.out.println("On screen: " + main.getClass().getSimpleName());
        System.out.println("Web view loaded: " + shadowOf(main.webView).getLastLoadedUrl());
        server.stop();
    }
}
