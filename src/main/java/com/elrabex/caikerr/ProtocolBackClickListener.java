/*
 * Finishes UserProtocolActivity when its back view is tapped, closing the treaty page.
 */
package com.elrabex.caikerr;

import android.view.View;

class ProtocolBackClickListener implements View.OnClickListener {
    final UserProtocolActivity activity;

    ProtocolBackClickListener(UserProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
