/*
 * Second step of a password reset. It takes the forgot_uid and forgot_sign extras from the first
 * step, lets the user type and confirm a new password with a show-password toggle, and submits all
 * four values with resetPassword. The reply comes through onSuccess or onFailure keyed by request
 * path. Success shows the server's message and moves to LoginActivity. Failure only shows a toast
 * and keeps the screen.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import org.json.JSONObject;

public class ForgetPassFinishActivity extends Activity implements ApiCallback {

    private ImageView backButton;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    ImageView showPasswordIcon;
    /**
     * Overwritten in onCreate by the intent extras, which are null if the caller did not set them.
     */
    String forgotUid = "";
    String forgotSign = "";
    AppMutiLanguageBean languageBean;
    /**
     * Applies to both password fields, and the toggle changes them together.
     */
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.forget_pass_finish_layout);
        AppManager.getInstance().addActivity(this);
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        forgotUid = getIntent().getStringExtra("forgot_uid");
        forgotSign = getIntent().getStringExtra("forgot_sign");
        initViews();
    }

    private void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.reset_title);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        TextView ruleText = (TextView) findViewById(R.id.rule_text);
        confirmPasswordInput = (EditText)findViewById(R.id.confirmPasswordInput);
        TextView confirmButton = (TextView)findViewById(R.id.confirm_button);
        TextView showPasswordText = (TextView) findViewById(R.id.show_password_text);
        LinearLayout showPasswordLayout = (LinearLayout) findViewById(R.id.show_password_layout);
        showPasswordIcon = (ImageView) findViewById(R.id.show_password_icon);

        titleTextView.setText(languageBean.getRe_info().getPublic_reset_password());
        newPasswordInput.setHint(languageBean.getRe_info().getPublic_input_new_passwd());
        confirmPasswordInput.setHint(languageBean.getRe_info().getPublic_input_confirm_new_passwd());
        confirmButton.setText(languageBean.getRe_info().getPublic_confirm());
        showPasswordText.setText(languageBean.getRe_info().getPublic_show_password());
        ruleText.setText(languageBean.getRe_info().getPublic_passwod_rule());

        backButton = (ImageView) findViewById(R.id.reset_back_img);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips one flag and applies it to both inputs so their visibility never differs.
                passwordVisible = !passwordVisible;
                showPasswordIcon.setImageResource(passwordVisible ? R.drawable.selected : R.drawable.unselected);
                // VISIBLE_PASSWORD shows the characters and PASSWORD masks them. Both keep
                // TYPE_CLASS_TEXT.
                newPasswordInput.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                // Puts the cursor back at the end of the text after the input type change.
                newPasswordInput.setSelection(newPasswordInput.getEditableText().length());
                confirmPasswordInput.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                confirmPasswordInput.setSelection(confirmPasswordInput.getEditableText().length());
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no local check that the two passwords match, so the server reply
                // decides.
                ApiClient.getInstance().getApi().resetPassword(ForgetPassFinishActivity.this, forgotUid, forgotSign, newPasswordInput.getText().toString(), confirmPasswordInput.getText().toString(), ForgetPassFinishActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(String tag, String data) {
        switch (tag) {
            case "/api_comm/reset_password":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The toast text is the server's re_info string.
                    String public_operate_success = jsonObject.getString("re_info");
                    ToastUtils.show(ForgetPassFinishActivity.this, public_operate_success);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Because this is in finally, the app goes to LoginActivity and this screen
                    // closes even when the reply cannot be parsed.
                    Intent finishIntent = new Intent(ForgetPassFinishActivity.this, LoginActivity.class);
                    startActivity(finishIntent);
                    finish();
                    System.out.println("重置密码成功返回值：" + data);
                }
                break;
        }
    }

    @Override
    public void onFailure(String tag, String data) {
        switch (tag) {
            case "/api_comm/reset_password":
                // Shows the server text and leaves the fields filled so the user can retry.
                ToastUtils.show(ForgetPassFinishActivity.this, data);
                System.out.println("重置密码返回值：" + data);
                break;
        }
    }
}
