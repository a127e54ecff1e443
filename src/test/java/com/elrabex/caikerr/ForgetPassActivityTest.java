/*
 * Exercises the two-screen password reset against StandIn's server. The first screen must pass its
 * captcha check, send an SMS code to a registered number and accept that code before it starts the
 * finish screen, which sets the new password. The helpers build on each other: open waits for the
 * captcha, sendCode returns the code the server stored, and reset carries the first screen's
 * intent into a finish screen built from it. Answers arrive asynchronously, so every check on a
 * toast, dialog or server record waits through StandIn.await.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.loadLanguage(RuntimeEnvironment.getApplication());
        // The only user added, so reset expects the first screen to pass uid "1", and the tests
        // read this user back under that id.
        standIn.server.addUser("13700000003", "old3");
    }

    private static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog exists or it is dismissed, so awaited conditions can use equals
        // before any dialog shows.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.jigsaw_verify_result_info)).getText().toString();
    }

    /** Opens the screen and waits for its captcha to pass the check. */
    private ForgetPassActivity open() {
        ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        StandIn.await(() -> "验证通过".equals(dialogText()));
        return activity;
    }

    private String sendCode(ForgetPassActivity activity, String mobile) {
        activity.phoneInput.setText(mobile);
        activity.getCodeButton.performClick();
        // Waits both for the server to hold the code and for the button to be disabled, so the
        // code is never read before it exists.
        StandIn.await(() -> standIn.server.accounts.sms.containsKey(mobile) && !activity.getCodeButton.isEnabled());
        return standIn.server.accounts.sms.get(mobile);
    }

    private ForgetPassFinishActivity reset(String first, String second) {
        ForgetPassActivity activity = open();
        activity.smsCodeInput.setText(sendCode(activity, "13700000003"));
        activity.findViewById(R.id.next_button).performClick();
        // Waits until the first screen has accepted the code and asked to start the next one.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPassFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("forgot_uid"));
        // Robolectric records started activities instead of launching them, so the finish screen
        // is built from the recorded intent.
        ForgetPassFinishActivity finish = Robolectric.buildActivity(ForgetPassFinishActivity.class, next).setup().get();
        finish.newPasswordInput.setText(first);
        finish.confirmPasswordInput.setText(second);
        finish.findViewById(R.id.confirm_button).performClick();
        return finish;
    }

    @Test
    public void resetThroughBothStepsOpensLogin() {
        ForgetPassFinishActivity finish = reset("new3", "new3");
        StandIn.await(finish::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        // The stored password changed, so the reset reached the server.
        assertEquals("new3", standIn.server.users.get("1").optString("password"));
    }

    @Test
    public void resetRefusesDifferentPasswordsAndShowsBoth() {
        ForgetPassFinishActivity finish = reset("new3", "other");
        StandIn.await(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // Mismatched entries never reach the server: the stored password is still the one from
        // setUp.
        assertEquals("old3", standIn.server.users.get("1").optString("password"));
        // One click on the show-password row makes both fields visible text.
        finish.findViewById(R.id.show_password_layout).performClick();
        int visible = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        assertEquals(visible, finish.newPasswordInput.getInputType());
        assertEquals(visible, finish.confirmPasswordInput.getInputType());
    }

    @Test
    public void failedCaptchaCheckShowsAndFetchesANewOne() throws Exception {
        ForgetPassActivity activity = open();
        activity.captchaText.performClick();
        // The new captcha lapses on the server before the screen (whose looper waits) has it checked.
        for (int i = 0; i < 1000 && standIn.server.accounts.captchas.size() < 2; i++) {
            Thread.sleep(10);
        }
        // Removing every captcha makes the pending check fail, so the screen shows the failure
        // dialog and fetches another captcha.
        standIn.server.accounts.captchas.clear();
        StandIn.await(() -> "验证未通过，正在换一张".equals(dialogText()));
        StandIn.await(() -> "验证通过".equals(dialogText()));
        // Only the replacement captcha is left, and its token is the one the screen holds.
        assertEquals(1, standIn.server.accounts.captchas.size());
        assertTrue(activity.captchaToken.equals(standIn.server.accounts.captchas.keySet().iterator().next()));
    }

    @Test
    public void refusalsShowTheServersMessage() {
        ForgetPassActivity activity = open();
        // A number never added to the server, so the code request is refused with the server's
        // message.
        activity.phoneInput.setText("13700000009");
        activity.getCodeButton.performClick();
        StandIn.await(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        sendCode(activity, "13700000003");
        // Types whichever of two fixed codes differs from the one sent, so the check always fails.
        activity.smsCodeInput.setText("000000".equals(standIn.server.accounts.sms.get("13700000003")) ? "111111" : "000000");
        activity.findViewById(R.id.next_button).performClick();
        StandIn.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no next screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
