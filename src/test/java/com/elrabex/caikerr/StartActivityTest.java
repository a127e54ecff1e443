/*
 * Checks that language labels fetched from StandIn's server reach the screens. Splash fetches
 * them, and StartActivity then shows three labels and, on a tap, starts MainActivity and finishes.
 * TestLanguageActivity loads the data itself on a tap and shows a line built from it.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.renlaren.LanguageStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void splashLoadsTheLabelsThatStartShows() {
        // Only the splash screen's fetch matters here; its controller is not kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandIn.await(() -> !LanguageStore.getLanguageJson().isEmpty());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The expected texts are the labels served by ApiServer.
        assertEquals("欢迎", ((TextView) start.findViewById(R.id.start_tv_startlogin)).getText().toString());
        assertEquals("每一刻", ((TextView) start.findViewById(R.id.start_tv_describe)).getText().toString());
        TextView button = start.findViewById(R.id.start_tv_start);
        assertEquals("立即开始", button.getText().toString());
        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void testLanguageTapLoadsTheDataAndShowsIt() {
        TestLanguageActivity activity = Robolectric.buildActivity(TestLanguageActivity.class).setup().get();
        TextView textView = activity.findViewById(R.id.tv);
        textView.performClick();
        StandIn.await(() -> textView.getText().toString().equals("English (en): 欢迎"));
        // The stored JSON must hold the "lead_welcome" key, which shows the tap also saved the
        // data, not only displayed it.
        assertTrue(LanguageStore.getLanguageJson().contains("lead_welcome"));
    }
}
