/*
 * Opens MainActivity and finishes StartActivity, so going back from the main screen doesn't return
 * to the start screen.
 */
package com.elrabex.caikerr;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
