/*
 * Shows a splash layout and records the system language in preferences, AppConfig and a server
 * call, then runs LaunchMainTask after 2 seconds.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {

    private String language;
    private final int splashDelay = 2000; //splash的时间2s
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        boolean isChinese = applyLocale();
        handler = new Handler();
        handler.postDelayed(new LaunchMainTask(this), splashDelay);
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks keeps LaunchMainTask from running after the splash is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean applyLocale() {
        language = getResources().getConfiguration().locale.getLanguage();//获取系统语言环境
        WelcomePreferences.saveAcceptLanguage(this, language);
        AppConfig.acceptLanguage = language;
        ApiClient.getInstance().getApi().getLanguage(this, new LanguageSaveCallback(null));
        System.out.println("当前语言获取："+language);
        // True when the language code ends with "zh", e.g. "zh" gives true and "en" false.
        return language.endsWith("zh");
    }
}
