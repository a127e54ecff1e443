/*
 * Shows the start screen: fills its three text views from the shared language store and hands the
 * start label's clicks to StartClickListener, which receives this activity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renlaren.LanguageStore;


public class StartActivity extends Activity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, because Android rejects window feature
        // requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);
        TextView welcome= (TextView) findViewById(R.id.start_tv_startlogin);
        TextView describeText= (TextView) findViewById(R.id.start_tv_describe);

        TextView start= (TextView) findViewById(R.id.start_tv_start);
        welcome.setText(LanguageStore.getLanguageBean().getRe_info().getLead_welcome());
        describeText.setText(LanguageStore.getLanguageBean().getRe_info().getSys_describe_2());
        start.setText(LanguageStore.getLanguageBean().getRe_info().getStart_now());
        start.setOnClickListener(new StartClickListener(this));
    }

}
