/*
 * Sets the app up at startup: initializes LanguageStore and Bugly crash reporting and installs
 * MultiDex.
 */
package com.elrabex.caikerr;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.renlaren.LanguageStore;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler{


    @Override
    public void onCreate() {
        super.onCreate();
        LanguageStore.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any class from a secondary dex file loads.
        MultiDex.install(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // When installed as the uncaught-exception handler, this only re-initializes crash
        // reporting in debug mode and does not pass the exception on.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
