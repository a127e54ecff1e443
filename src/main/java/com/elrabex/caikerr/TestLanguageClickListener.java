package com.elrabex.caikerr;

import android.view.View;

class TestLanguageClickListener implements View.OnClickListener {
    final TestLanguageActivity activity;

    TestLanguageClickListener(TestLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startBackgroundTask();
    }
}
