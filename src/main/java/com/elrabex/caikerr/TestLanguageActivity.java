/*
 * Shows a screen whose text view passes taps to TestLanguageClickListener, and offers
 * startBackgroundTask to run LanguageTestRunnable off the main thread; handler is built once, when
 * the activity object is constructed.
 */
package com.elrabex.caikerr;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;


public class TestLanguageActivity extends AppCompatActivity {

    String languageName;
    String languageCode;
    Handler handler = new TestLanguageHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_test_language);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        TextView textView = (TextView) findViewById(R.id.tv);
        textView.setOnClickListener(new TestLanguageClickListener(this));
    }

    /**
     * Each call starts a separate thread; nothing here limits how many run at once or ties them to
     * the activity's lifecycle.
     */
    final void startBackgroundTask() {
        new Thread(new LanguageTestRunnable(this)).start();
    }

}
