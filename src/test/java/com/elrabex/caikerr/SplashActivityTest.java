/*
 * Checks that the splash screen, with no server running, writes "en" as acceptLanguage into the
 * "welcomePage" preferences. It also checks that MainActivity starts once two seconds of
 * main-looper time have passed.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void storesTheLanguageAndOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("en", splash.getSharedPreferences("welcomePage", 0).getString("acceptLanguage", null));
        // idleFor moves simulated time forward two seconds and runs the messages that fall due in
        // it, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
