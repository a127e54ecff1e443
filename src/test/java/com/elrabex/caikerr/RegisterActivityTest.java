/*
 * Drives RegisterActivity against the StandIn server by typing into fields and tapping views, then
 * checks toasts, the server's users, captchas and SMS codes, and the session the screen stores.
 * Each test gets a fresh server through the rule and a freshly built screen. Checks that depend on
 * a server reply wait with StandIn.await, while taps go through tap so the main looper advances
 * between clicks. The area picker is built from the intent the register screen started, and its
 * result is handed back.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        // loginState is static, so it is reset before each screen is built.
        AppConfig.loginState = "";
        standIn.loadLanguage(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Waiting for the captcha drawable means the first captcha has loaded, so captchaUrl is
        // set before any test reads it.
        StandIn.await(() -> activity.captchaButton.getBackground() == activity.captchaDrawable);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps after the double-click guard's half second. */
    private void tap(int id) {
        // Idling also runs any callbacks already posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private String captcha() {
        // Looks up the answer the server issued for the captcha URL the screen shows now, so after
        // a refresh it follows the new URL.
        return standIn.server.accounts.captchas.get(activity.captchaUrl);
    }

    private String smsCode(String mobile) {
        type(R.id.et_mobile, mobile);
        type(R.id.et_captcha, captcha());
        tap(R.id.tv_get_sms);
        Map<String, String> sms = standIn.server.accounts.sms;
        // The code is ready once the server has recorded one for this number and the button is
        // disabled because its countdown has started.
        StandIn.await(() -> sms.containsKey(mobile) && !activity.getSmsButton.isEnabled());
        return sms.get(mobile);
    }

    @Test
    public void newUserRegistersAndOpensMain() {
        String first = activity.captchaUrl;
        tap(R.id.iv_captcha);
        // Tapping the captcha image fetches a new captcha, so the URL changes and the button loses
        // its text.
        StandIn.await(() -> !activity.captchaUrl.equals(first) && activity.captchaButton.getText().length() == 0);
        type(R.id.et_sms_code, smsCode("13900000002"));
        assertEquals("60s", activity.getSmsButton.getText().toString());
        // The countdown ticks once a second: it shows 60s right after sending and 30s after idling
        // 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", activity.getSmsButton.getText().toString());
        type(R.id.et_password, "secret2");
        type(R.id.et_confirm_password, "secret2");
        tap(R.id.ll_agree);
        tap(R.id.tv_register);
        StandIn.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first user the server adds gets id 1, and the screen keeps that user's login token
        // and im_accid.
        assertEquals("13900000002", standIn.server.users.get("1").optString("mobile"));
        assertEquals(standIn.server.users.get("1").optString("login_token"), AppConfig.loginToken);
        assertTrue(SessionPrefs.getUserInfo(activity).contains("\"im_accid\":\"im1\""));
    }

    @Test
    public void smsCodeNeedsPhoneAndACaptchaTheServerKnows() {
        // Checks run phone first, then captcha presence, then the server's captcha check; a wrong
        // captcha leaves the SMS button enabled, so no countdown starts.
        tap(R.id.tv_get_sms);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13900000002");
        tap(R.id.tv_get_sms);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_captcha, "x" + captcha());
        tap(R.id.tv_get_sms);
        StandIn.await(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getSmsButton.isEnabled());
    }

    @Test
    public void registerRefusesInOrder() {
        // Register checks come in this order: agreement, SMS code, phone, password, matching
        // confirmation, and only then the server, which rejects a code it never sent and adds no
        // user.
        tap(R.id.tv_register);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(R.id.ll_agree);
        tap(R.id.tv_register);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_sms_code, "123456");
        tap(R.id.tv_register);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13900000002");
        tap(R.id.tv_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, "secret2");
        type(R.id.et_confirm_password, "other");
        tap(R.id.tv_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(R.id.et_confirm_password, "secret2");
        tap(R.id.tv_register);
        StandIn.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.server.users.isEmpty());
    }

    @Test
    public void pickedAreaComesBack() {
        tap(R.id.tv_nickname);
        // Tapping the nickname view starts SelectAreaActivity for a result, and that screen is
        // built from this very intent.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class, asked.intent).setup().get();
        ListView list = area.findViewById(R.id.listview_area);
        StandIn.await(() -> list.getAdapter() != null);
        assertEquals("选择国家", ((TextView) area.findViewById(R.id.header_text)).getText().toString());
        // The list shows four areas, and the dictionary is also saved in SessionPrefs.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(SessionPrefs.getAreaJson(area).contains("video_setting"));
        // Position 1 comes back as country_id 2, and the register screen then shows +852 in the
        // nickname view.
        shadowOf(list).performItemClick(1);
        assertTrue(area.isFinishing());
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("2", result.getStringExtra("country_id"));
        shadowOf(activity).receiveResult(asked.intent, shadowOf(area).getResultCode(), result);
        assertEquals("+852", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
    }

    @Test
    public void areaBackClosesWithoutAnswer() {
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        // Leaving through the header's left button finishes without setting a result intent.
        area.findViewById(R.id.btn_header_left).performClick();
        assertTrue(area.isFinishing());
        assertEquals(null, shadowOf(area).getResultIntent());
    }

    @Test
    public void areaListThatCannotLoadTakesItsSpinnerDown() {
        // With the server stopped the dictionary request fails: the progress dialog is dismissed,
        // a toast is shown and no adapter is set.
        standIn.server.stop();
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) area.findViewById(R.id.listview_area)).getAdapter());
    }

    @Test
    public void eyeSwitchesBothPasswordsAndTreatyOpens() {
        // One tap on the eye makes both password fields visible, and a second tap sets both back
        // to the hidden text-password type.
        tap(R.id.login_toggle_view);
        int visible = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(visible, ((EditText) activity.findViewById(R.id.et_password)).getInputType());
        assertEquals(visible, ((EditText) activity.findViewById(R.id.et_confirm_password)).getInputType());
        tap(R.id.login_toggle_view);
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, ((EditText) activity.findViewById(R.id.et_password)).getInputType());
        assertEquals(hidden, ((EditText) activity.findViewById(R.id.et_confirm_password)).getInputType());
        tap(R.id.tv_treaty);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserProtocolActivity.class.getName(), next.getComponent().getClassName());
    }
}
