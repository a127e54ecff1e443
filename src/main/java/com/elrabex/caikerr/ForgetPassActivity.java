/*
 * First step of a password reset. The user enters a phone number, a captcha and an SMS code, and a
 * successful submit opens ForgetPassFinishActivity with the uid and sign the server returns. Each
 * request goes through ApiClient and answers through onSuccess or onFailure, dispatched on its
 * request path as the tag. A captcha response stores its token and starts a thread that checks it
 * with ConfirmCheckUtils, which reports to the handler field. The handler shows a pass or fail
 * dialog, and after a failure it swaps in a one-shot handler that dismisses the dialog and fetches
 * a new captcha.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassActivity extends Activity implements ApiCallback {

    private ImageView backButton;
    TextView captchaText;
    EditText phoneInput;
    EditText captchaInput;
    TextView getCodeButton;
    EditText smsCodeInput;
    /**
     * Created in initViews with 60000 ms total and 1000 ms ticks, and started only when the SMS
     * request succeeds. onDestroy cancels it.
     */
    private SendCodeTimer countDownTimer;
    AppMutiLanguageBean languageBean;
    /**
     * Token from the latest captcha response, sent with forgotPassword. It stays empty until a
     * captcha response arrives.
     */
    String captchaToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.forget_pass_layout);
        AppManager.getInstance().addActivity(this);
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    private void initViews() {
        countDownTimer = new SendCodeTimer(this, 60000, 1000);
        TextView titleTextView = (TextView) findViewById(R.id.main_title);
        getCodeButton = (TextView) findViewById(R.id.get_code_button);
        TextView captchaTitleText = (TextView) findViewById(R.id.mobile_tip_text);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        TextView nextButton = (TextView) findViewById(R.id.next_button);
        smsCodeInput = (EditText)findViewById(R.id.smscode_input);
        captchaInput = (EditText)findViewById(R.id.captcha_input);
        captchaText = (TextView)findViewById(R.id.captcha_text);

        titleTextView.setText(languageBean.getRe_info().getPublic_forget_passwd());
        phoneInput.setHint(languageBean.getRe_info().getMobile());
        captchaInput.setHint(languageBean.getRe_info().getPublic_captcha());
        captchaText.setText(languageBean.getRe_info().getPublic_captcha());
        smsCodeInput.setHint(languageBean.getRe_info().getPublic_smscode());
        getCodeButton.setText(languageBean.getRe_info().getPublic_get_smscode());
        captchaTitleText.setText(languageBean.getRe_info().getPublic_input_register_mobile());
        nextButton.setText(languageBean.getRe_info().getPublic_audio_collection_next());
        // Fetches a captcha as soon as the screen opens, using the two-argument overload. Tapping
        // the captcha text uses the overload that also passes "reset_password".
        ApiClient.getInstance().getApi().getCaptcha(this, this);
        backButton = (ImageView) findViewById(R.id.back_img);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests an SMS code for the typed number. The countdown starts on the success
                // callback, not on this click.
                ApiClient.getInstance().getApi().getUserVerify(ForgetPassActivity.this, phoneInput.getText().toString(), "", "", 2, ForgetPassActivity.this);
            }
        });
        captchaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().getApi().getCaptcha(ForgetPassActivity.this, "reset_password", ForgetPassActivity.this);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends phone, SMS code, typed captcha and the stored captchaToken.
                ApiClient.getInstance().getApi().forgotPassword(ForgetPassActivity.this, phoneInput.getText().toString(), smsCodeInput.getText().toString(), captchaInput.getText().toString(), captchaToken, ForgetPassActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(String tag, String data) {
        // Tags are request paths, and a tag with no case is ignored.
        switch (tag) {
            case "/api_comm/forgot_password":
                System.out.println("忘记密码成功返回值：" + data);
                // Only the uid and sign pass to the next screen. This activity is not finished, so
                // it stays underneath.
                ForgetPassBean forgetPassBean = JsonUtils.fromJson(ForgetPassBean.class, data);
                Intent toForgetIntent = new Intent(ForgetPassActivity.this, ForgetPassFinishActivity.class);
                toForgetIntent.putExtra("forgot_uid", forgetPassBean.getRe_info().getForgot_uid());
                toForgetIntent.putExtra("forgot_sign", forgetPassBean.getRe_info().getForgot_sign());
                startActivity(toForgetIntent);
                break;
            case "/api_comm/get_user_verify":
                System.out.println("验证码发送成功返回值：" + data);
                countDownTimer.start();
                break;
            case "/api_comm/get_captcha":
                System.out.println("获取校验码成功返回值：" + data);
                try {
                    // re_info holds the token as a string. A malformed response only prints the
                    // trace and keeps the previous token.
                    JSONObject captchaJson = new JSONObject(data);
                    captchaToken = captchaJson.getString("re_info");
                    // The check runs off the main thread and is given the handler field as it is
                    // at this moment. That handler was created on the main thread, so its results
                    // are handled there.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ConfirmCheckUtils.getInstance().verifyCaptcha(ForgetPassActivity.this,captchaToken,handler);
                        }
                    }).start();
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(String tag, String data) {
        switch (tag) {
            case "/api_comm/forgot_password":
                ToastUtils.show(ForgetPassActivity.this,data);
                System.out.println("忘记密码失败返回值：" + data);
                break;
            case "/api_comm/get_user_verify":
                ToastUtils.show(ForgetPassActivity.this,data);
                System.out.println("验证码发送失败返回值：" + data);
                break;
        }
    }

    Drawable placeholderDrawable = null;
    /**
     * Expects msg.obj to be a String, and only the exact text "true" counts as a pass.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            String result = (String)msg.obj;
            System.out.println("返回的消息"+result);
            final boolean isVerifyPassed = "true".equals(result);
            int verifyResultImg = isVerifyPassed?R.drawable.jigsaw_puzzle_passed:R.drawable.jigsaw_puzzle_no_pass;
            int verifyResultText = isVerifyPassed?R.string.jigsaw_verify_passed_info:R.string.jigsaw_no_verify_passed_info;
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ForgetPassActivity.this);
            View view = ((LayoutInflater)ForgetPassActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.jigsaw_result_dialog, (ViewGroup) findViewById(R.id.jigsaw_result_dialog));
            if(placeholderDrawable == null){
                Resources res =getResources();
                placeholderDrawable = res.getDrawable(R.drawable.captchaplaceholder);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.jigsaw_verify_result);
            imageView.setImageDrawable(getResources().getDrawable(verifyResultImg));
            TextView textView = (TextView) view.findViewById(R.id.jigsaw_verify_result_info);
            textView.setText(verifyResultText);
            dialogBuilder.setView(view);
            final AlertDialog jigsawResultDialog = dialogBuilder.create();
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            WindowManager.LayoutParams params = jigsawResultDialog.getWindow().getAttributes();
            // The dialog window is 80% of display width and 30% of its height, for example 864 by
            // 576 on 1080 by 1920.
            params.width = (int) (display.getWidth() * 0.8);
            params.height = (int)(display.getHeight()*0.3);
            jigsawResultDialog.getWindow().setAttributes(params);
            jigsawResultDialog.show();
            // After a pass the dialog stays open and no new captcha is fetched.
            if(!isVerifyPassed) {
                // Kept so the one-shot replacement can put this handler back.
                final Handler resultHandler = this;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Two-second pause so the failure dialog can be seen before it closes.
                            Thread.sleep(2000);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Message message = new Message();
                        // The field is read after the sleep, so it already holds the one-shot
                        // handler assigned below. The empty message only triggers it.
                        handler.sendMessage(message);
                    }
                }).start();
                // Replaces the field for exactly one message, which dismisses this dialog and
                // starts a new captcha round.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        jigsawResultDialog.dismiss();
                        handler = resultHandler; // the fresh captcha's check shows its dialog again
                        ApiClient.getInstance().getApi().getCaptcha(ForgetPassActivity.this, "reset_password", ForgetPassActivity.this);
                    }
                };
            }
        }
    };
}
