/*
 * Login screen. Each time it resumes it fills phone and password from SessionPrefs, and the login
 * button sends them through ApiClient. On success it stores credentials, the user info JSON and
 * tokens, copies the token and id into AppConfig, then either broadcasts a relogin or opens
 * MainActivity, depending on AppConfig.reloginFlag. The register and forgotten-password links open
 * their own activities. The remember toggle only changes the flag passed to saveLogin.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements ApiCallback {

    EditText phoneInput;
    EditText passwordInput;
    ImageView rememberIcon;
    /**
     * Flipped by the agree row, restored from prefs in onResume, and passed to saveLogin on
     * success.
     */
    boolean rememberPassword = false;
    private LinearLayout agreeLayout;
    AppMutiLanguageBean languageBean;
    private TextView titleView;
    private TextView subtitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity_layout);
        AppManager.getInstance().addActivity(this);
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.login_title);
        subtitleView = (TextView) findViewById(R.id.login_subtitle);
        phoneInput = (EditText) findViewById(R.id.phone_num_edit_text);
        passwordInput = (EditText) findViewById(R.id.password_input);
        TextView loginButton = (TextView) findViewById(R.id.login_button);
        agreeLayout = (LinearLayout) findViewById(R.id.agree_layout);
        TextView registerText = (TextView) findViewById(R.id.register_text);
        TextView forgetPassText = (TextView) findViewById(R.id.forget_pass_text);
        TextView agreeText = (TextView) findViewById(R.id.agree_text);
        TextView userTreatyText = (TextView) findViewById(R.id.user_treaty_text);

        phoneInput.setHint(languageBean.getRe_info().getMobile());
        passwordInput.setHint(languageBean.getRe_info().getPassword());
        // The title joins both description strings with a space, and the subtitle repeats the
        // second one.
        titleView.setText(languageBean.getRe_info().getSys_describe_1() + " " + languageBean.getRe_info().getSys_describe_2());
        subtitleView.setText(languageBean.getRe_info().getSys_describe_2());
        loginButton.setText(languageBean.getRe_info().getLogin());
        registerText.setText(languageBean.getRe_info().getWeb_user_register());
        forgetPassText.setText(languageBean.getRe_info().getPublic_forget_passwd());
        agreeText.setText(languageBean.getRe_info().getAgree());
        userTreatyText.setText("<<" + languageBean.getRe_info().getUser_treaty() + ">>");

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        forgetPassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
            }
        });
        rememberIcon = (ImageView) findViewById(R.id.remember_password_icon);
        // Tapping this row flips rememberPassword and swaps its icon.
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberPassword = !rememberPassword;
                rememberIcon.setImageResource(rememberPassword ? R.drawable.selected : R.drawable.unselected);
            }
        });

        userTreatyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().getApi().login(LoginActivity.this, phoneInput.getText().toString(),
                        passwordInput.getText().toString(), LoginActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, so anything typed before leaving is replaced by
        // the stored values.
        phoneInput.setText(SessionPrefs.getPhone(this));
        passwordInput.setText(SessionPrefs.getPassword(this));
        rememberPassword = SessionPrefs.isRememberPassword(this);
        if (rememberPassword) {
            rememberIcon.setImageResource(R.drawable.selected);
        }
    }

    @Override
    public void onSuccess(String tag, String data) {
        switch (tag) {
            case "/api_comm/login":
                System.out.println("登录成功返回值：" + data);
                // Saves phone, password and the remember flag before parsing the reply, so they
                // are stored even if parsing fails.
                SessionPrefs.saveLogin(LoginActivity.this, phoneInput.getText().toString(),
                        passwordInput.getText().toString(), rememberPassword);
                UserInfoBean userInfoBean = JsonUtils.fromJson(UserInfoBean.class, data);
                // A failed parse skips token storage, but the navigation below still runs.
                if (userInfoBean != null) {
                    try {
                        // Keeps the raw re_info object as JSON text next to the individually saved
                        // fields.
                        SessionPrefs.saveUserInfo(LoginActivity.this, new JSONObject(data).getJSONObject("re_info").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SessionPrefs.saveLoginToken(LoginActivity.this, userInfoBean.getRe_info().getLogin_token());
                    SessionPrefs.saveUserId(LoginActivity.this, userInfoBean.getRe_info().getId());
                    SessionPrefs.saveImAccid(LoginActivity.this, userInfoBean.getRe_info().getIm_accid());
                    SessionPrefs.saveImToken(LoginActivity.this, userInfoBean.getRe_info().getIm_token());
                    // Also kept in AppConfig. onKeyDown reads loginToken from there.
                    AppConfig.loginToken = userInfoBean.getRe_info().getLogin_token();
                    AppConfig.userId = userInfoBean.getRe_info().getId();
                }
                // When the flag is "2" it is reset to "1", a com.caiker.relogin broadcast is sent
                // and this screen closes without starting MainActivity.
                if (AppConfig.reloginFlag.equals("2")) {
                    AppConfig.reloginFlag = "1";
                    Intent intent = new Intent();
                    intent.setAction("com.caiker.relogin");
                    sendBroadcast(intent);
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(String tag, String data) {
        switch (tag) {
            case "/api_comm/login":
                ToastUtils.show(LoginActivity.this, data);
                break;
        }
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a login token, the key goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !AppConfig.loginToken.equals("")) {
            if (System.currentTimeMillis() - lastBackPressTime < 1500) {
                System.exit(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
