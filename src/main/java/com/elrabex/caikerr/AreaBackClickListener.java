/*
 * Closes the country picker without setting a result, so the calling screen receives
 * RESULT_CANCELED.
 */
package com.elrabex.caikerr;

import android.view.View;

class AreaBackClickListener implements View.OnClickListener {
    final SelectAreaActivity activity;

    AreaBackClickListener(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
