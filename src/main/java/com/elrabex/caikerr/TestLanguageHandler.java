package com.elrabex.caikerr;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.wangjl.lib.utils.JsonUtils;

/**
 * Shows the device's language and the welcome label of the loaded data, or the server's message.
 */
class TestLanguageHandler extends Handler {
    final TestLanguageActivity activity;

    TestLanguageHandler(TestLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = msg.what == 1
                ? JsonUtils.fromJson(AppMutiLanguageBean.class, (String) msg.obj).getRe_info().getLead_welcome()
                : (String) msg.obj;
        TextView textView = (TextView) activity.findViewById(R.id.tv);
        textView.setText(activity.languageName + " (" + activity.languageCode + "): " + result);
    }
}
