/*
 * Wraps ApiClient's captcha check and turns its callback into a Message. what is 0 in both cases,
 * so callers tell the outcomes apart only by msg.obj.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.os.Handler;

/**
 * Has the server check a captcha. The handler gets "true" in msg.obj when it passed, else the
 * server's message.
 */
public class ConfirmCheckUtils {
    private static final ConfirmCheckUtils instance = new ConfirmCheckUtils();

    public static ConfirmCheckUtils getInstance() {
        return instance;
    }

    public void verifyCaptcha(Context context, String captchaToken, final Handler handler) {
        ApiClient.getInstance().getApi().checkCaptcha(context, captchaToken, new ApiCallback() {
            @Override
            public void onSuccess(String api, String response) {
                // The JSON answer is dropped; only the literal "true" is passed on.
                handler.obtainMessage(0, "true").sendToTarget();
            }

            @Override
            public void onFailure(String api, String message) {
                handler.obtainMessage(0, message).sendToTarget();
            }
        });
    }
}
