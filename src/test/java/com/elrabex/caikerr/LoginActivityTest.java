/*
 * Tests LoginActivity against StandIn's server. A right password saves the session into AppConfig
 * and SessionPrefs and opens MainActivity. A wrong one shows the server's message and saves
 * nothing, and a relogin broadcasts instead of opening a screen. The remember-password toggle on
 * agree_layout decides whether the next screen is prefilled with the password as well as the
 * phone. setUp loads the language, adds one user and clears the static relogin flag before each
 * test.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * The server's record of the added user, whose token, id and IM token a successful login must
     * copy.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        standIn.loadLanguage(RuntimeEnvironment.getApplication());
        user = standIn.server.addUser("13800000001", "secret1");
        // AppConfig holds the flag statically, so a value set by one test would otherwise carry
        // into the next.
        AppConfig.reloginFlag = "";
    }

    private LoginActivity login(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneInput.setText("13800000001");
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void rightLoginOpensMainAndTheScreenKeepsWhatIsRemembered() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneInput.setText("13800000001");
        activity.passwordInput.setText("secret1");
        // The first click turns remember-password on, as rememberToggleSwitchesItsIcon shows.
        activity.findViewById(R.id.agree_layout).performClick();
        activity.findViewById(R.id.login_button).performClick();
        StandIn.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.getString("login_token"), AppConfig.loginToken);
        assertEquals(user.getString("id"), AppConfig.userId);
        assertEquals("user1", new JSONObject(SessionPrefs.getUserInfo(activity)).getString("nickname"));
        assertEquals(user.getString("im_token"), SessionPrefs.getUserSig(activity));

        // A fresh screen reads what the first login saved: the phone, the password and a selected
        // remember icon.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", activity.phoneInput.getText().toString());
        assertEquals("secret1", activity.passwordInput.getText().toString());
        ImageView icon = activity.findViewById(R.id.remember_password_icon);
        assertEquals(R.drawable.selected, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // This click turns remember-password off again, so after the second login only the phone
        // is kept.
        activity.findViewById(R.id.agree_layout).performClick();
        activity.findViewById(R.id.login_button).performClick();
        StandIn.await(activity::isFinishing);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", activity.phoneInput.getText().toString());
        assertEquals("", activity.passwordInput.getText().toString());
        assertTrue(!activity.rememberPassword);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("wrong");
        StandIn.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // A refused login saves no phone.
        assertEquals("", SessionPrefs.getPhone(activity));
    }

    @Test
    public void reloginBroadcastsAndCloses() {
        // With the flag at "2", a good login sends the relogin broadcast, opens no screen and
        // leaves the flag at "1".
        AppConfig.reloginFlag = "2";
        LoginActivity activity = login("secret1");
        StandIn.await(activity::isFinishing);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the one this login sent.
        assertEquals("com.caiker.relogin", broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("1", AppConfig.reloginFlag);
    }

    @Test
    public void rememberToggleSwitchesItsIcon() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView icon = activity.findViewById(R.id.remember_password_icon);
        activity.findViewById(R.id.agree_layout).performClick();
        assertEquals(R.drawable.selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.agree_layout).performClick();
        assertEquals(R.drawable.unselected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Two clicks return both the icon and the flag to off.
        assertTrue(!activity.rememberPassword);
    }
}
