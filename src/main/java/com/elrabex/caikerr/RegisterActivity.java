/*
 * Runs phone-number registration. A captcha is requested on open, and its image is loaded on a
 * separate thread from the URL in the response. The user can pick an area through
 * SelectAreaActivity, which replaces countryId and the shown telephone code. The SMS code request
 * needs a mobile number and the captcha, and on success starts a 60-second countdown. Submitting
 * checks agreement and the fields in order, then sends the register request. On success the login
 * data is stored in SessionPrefs and AppConfig, and the screen either broadcasts a relogin or
 * opens MainActivity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.ClickUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener, ApiCallback {
    TextView getSmsButton;
    TextView captchaButton;
    private TextView areaCodeText;
    private SmsCountDownTimer countDownTimer;
    private EditText mobileInput;
    private EditText confirmPasswordInput;
    private EditText passwordInput;
    private EditText smsCodeInput;
    private EditText captchaInput;
    private TextView registerButton;
    private boolean passwordVisible = false;
    /**
     * Registration is refused until the agreement row has been tapped once to set this true.
     */
    private boolean agreed = false;

    /**
     * Set from the captcha response just before the fetch thread is started with this activity.
     */
    String captchaUrl = "";
    Drawable captchaDrawable = null;
    Handler handler = new CaptchaHandler(this);
    private ImageView passwordToggle;
    private ImageView agreeCheck;
    /**
     * Sent with SMS and register requests until an area picked in SelectAreaActivity replaces it.
     */
    private String countryId = "4093";
    AppMutiLanguageBean language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        AppManager.getInstance().addActivity(this);
        language = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        initViews();

    }

    private void initViews() {
        // 60000 ms in total with 1000 ms ticks, so 60 ticks. The timer starts only after the SMS
        // request succeeds.
        countDownTimer = new SmsCountDownTimer(this, 60000L, 1000L);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        mobileInput = (EditText) findViewById(R.id.et_mobile);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        passwordInput = (EditText) findViewById(R.id.et_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password);
        passwordToggle = (ImageView) findViewById(R.id.iv_toggle_password);
        registerButton = (TextView) findViewById(R.id.tv_register);
        TextView showPasswordText = (TextView) findViewById(R.id.tv_show_password);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        TextView pwdRulesText = (TextView) findViewById(R.id.tv_pwd_rules);
        TextView agreeText = (TextView) findViewById(R.id.tv_agree);
        TextView treatyText = (TextView) findViewById(R.id.tv_treaty);
        // The area code text uses the tv_nickname id, which is why the tv_nickname case in onClick
        // opens the area picker.
        areaCodeText = (TextView) findViewById(R.id.tv_nickname);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);
        captchaButton = (TextView) findViewById(R.id.iv_captcha);
        getSmsButton = (TextView) findViewById(R.id.tv_get_sms);
        LinearLayout passwordToggleLayout = (LinearLayout) findViewById(R.id.login_toggle_view);
        LinearLayout agreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        agreeCheck = (ImageView) findViewById(R.id.iv_agree);

        titleText.setText(language.getRe_info().getWeb_user_register());
        captchaInput.setHint(language.getRe_info().getPublic_captcha());
        getSmsButton.setText(language.getRe_info().getPublic_get_smscode());
        smsCodeInput.setHint(language.getRe_info().getPublic_smscode());
        captchaButton.setText(language.getRe_info().getPublic_captcha());
        confirmPasswordInput.setHint(language.getRe_info().getPublic_input_confirm_passwd());
        pwdRulesText.setText(language.getRe_info().getPublic_passwod_rule());
        mobileInput.setHint(language.getRe_info().getMobile());
        passwordInput.setHint(language.getRe_info().getPublic_input_passwd());
        registerButton.setText(language.getRe_info().getPublic_regsiter());
        showPasswordText.setText(language.getRe_info().getPublic_show_password());
        agreeText.setText(language.getRe_info().getAgree());
        // The treaty title is wrapped in double angle brackets and opens UserProtocolActivity when
        // tapped.
        treatyText.setText("<<"+language.getRe_info().getUser_treaty()+">>");

        backIcon.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
        passwordToggleLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        treatyText.setOnClickListener(this);
        // A captcha is fetched immediately so the SMS request can be made without tapping the
        // captcha button first.
        ApiClient.getInstance().getApi().getCaptcha(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }

            case R.id.iv_captcha: {
                // Tapping the captcha refreshes it; fast double taps are ignored.
                if (!ClickUtils.isFastDoubleClick()) {
                    ApiClient.getInstance().getApi().getCaptcha(this, this);
                }
                break;
            }
            case R.id.tv_nickname: {
                Intent intent = new Intent(this, SelectAreaActivity.class);
                // Request code 1 is what onActivityResult matches to read the chosen area.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.tv_get_sms: { // Get verification code
                if (!ClickUtils.isFastDoubleClick()) {
                    // These checks test the raw text for emptiness, while the values sent are
                    // trimmed.
                    if (mobileInput.getText().toString().equals("")) {
                        ToastUtils.show(this, language.getRe_info().getInput_mobile());
                    }
                    else if (captchaInput.getText().toString().equals("")) {
                        ToastUtils.show(this, language.getRe_info().getPublic_input_captcha());
                    }
                    else {
                        ApiClient.getInstance().getApi().getUserVerify(this, mobileInput.getText().toString().trim(), captchaInput.getText().toString().trim(), countryId, 1, this);
                    }
                }
                break;
            }
            case R.id.ll_agree: {
                // The tick image reuses the password-visibility icons: the invisible icon marks
                // agreed and the visible icon marks not agreed.
                if (!agreed) {
                    agreeCheck.setImageResource(R.mipmap.app_login_password_invisible);
                    agreed = true;
                }
                else {
                    agreeCheck.setImageResource(R.mipmap.app_login_password_visible);
                    agreed = false;
                }
                break;
            }
            case R.id.tv_treaty: {
                Intent intent = new Intent(this, UserProtocolActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.login_toggle_view: { // Toggle password visibility
                // Both password fields always switch together, so they never differ in visibility.
                if (!passwordVisible) {
                    passwordToggle.setImageResource(R.mipmap.app_login_password_invisible);
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                }
                else {
                    passwordToggle.setImageResource(R.mipmap.app_login_password_visible);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                }
                break;
            }
            case R.id.tv_register: { // Submit registration
                if (!ClickUtils.isFastDoubleClick()) {
                    // Checks run in order (agreement, SMS code, mobile, password, matching
                    // confirmation) and only the first failing one is shown. The match uses
                    // untrimmed text, while trimmed values are sent.
                    if (!agreed) {
                        ToastUtils.show(this, language.getRe_info().getNeed_agreed());
                    }
                    else if (smsCodeInput.getText().toString().equals("")) {
                        ToastUtils.show(this, language.getRe_info().getPublic_input_smscode());
                    }
                    else if (mobileInput.getText().toString().equals("")) {
                        ToastUtils.show(this, language.getRe_info().getInput_mobile());
                    }
                    else if (passwordInput.getText().toString().equals("")) {
                        ToastUtils.show(this, language.getRe_info().getPublic_input_passwd());
                    }
                    else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                        ToastUtils.show(this, language.getRe_info().getPublic_user_info_input_pwd_differ());
                    }
                    else {
                        ApiClient.getInstance().getApi().register(this, mobileInput.getText().toString().trim(),
                                passwordInput.getText().toString().trim(), confirmPasswordInput.getText().toString().trim(), countryId, smsCodeInput.getText().toString().trim(), this);
                    }
                }

                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onSuccess(String api, String responseString) {
        switch (api) {
            case "/api_comm/get_user_verify": {
                // The countdown starts only after the server accepts the SMS request, not when the
                // button is tapped.
                countDownTimer.start();
                System.out.println("获取手机验证码成功返回值：" + responseString);
                break;
            }
            case "/api_comm/get_captcha": {
                System.out.println("获取校验码成功返回值：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // re_info holds the captcha image URL. It is stored before the thread starts
                    // so the fetch task can read it.
                    captchaUrl = jsonObject.getString("re_info");
                    new Thread(new CaptchaFetchTask(this)).start();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "/api_comm/register": {
                System.out.println("登录成功返回值：" + responseString);
                // If parsing fails, nothing is stored but the navigation below still runs.
                UserInfoBean userInfoBean = JsonUtils.fromJson(UserInfoBean.class, responseString);
                if (userInfoBean != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                        // The raw re_info object is saved as JSON, and screens such as
                        // PhotosDetailsActivity later parse it as UserInfoBean.ReInfoBean.
                        SessionPrefs.saveUserInfo(this, jsonObject.getJSONObject("re_info").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SessionPrefs.saveLoginToken(this, userInfoBean.getRe_info().getLogin_token());
                    SessionPrefs.saveImAccid(this, userInfoBean.getRe_info().getIm_accid());
                    SessionPrefs.saveImToken(this, userInfoBean.getRe_info().getIm_token());
                    // The token and user id are also kept in static AppConfig fields for use
                    // without reading SessionPrefs.
                    AppConfig.loginToken = userInfoBean.getRe_info().getLogin_token();
                    AppConfig.userId = userInfoBean.getRe_info().getId();
                }

                // A loginState of "2" is reset to "1", and a relogin broadcast is sent before
                // returning to the previous screen. Any other state opens MainActivity instead.
                // Both paths finish this activity.
                if (AppConfig.loginState.equals("2")) {
                    AppConfig.loginState = "1";
                    Intent intent = new Intent();
                    intent.setAction("com.caiker.relogin");
                    sendBroadcast(intent);
                    finish();
                }
                else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }

                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onFailure(String api, String errorMessage) {
        // Failures of the three known requests show the server's message as a toast; other paths
        // are ignored.
        switch (api) {
            case "/api_comm/get_user_verify": {
                System.out.println("获取手机验证码失败返回值：" + errorMessage);
                ToastUtils.show(this, errorMessage);
                break;
            }
            case "/api_comm/get_captcha": {
                System.out.println("获取校验码失败返回值：" + errorMessage);
                ToastUtils.show(this, errorMessage);
                break;
            }
            case "/api_comm/register": {
                ToastUtils.show(this, errorMessage);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker is left without choosing, keeps the previous country
        // id and code. resultCode is not checked.
        if (requestCode == 1) { // Receive country id and telephone code
            if (data != null) {
                countryId = data.getExtras().getString("country_id");
                areaCodeText.setText(data.getExtras().getString("telephone_code"));
            }
        }
    }
}
