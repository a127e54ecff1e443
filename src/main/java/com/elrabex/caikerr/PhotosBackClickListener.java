/*
 * Finishes PhotosActivity when its back view is tapped, returning to the screen that opened it.
 */
package com.elrabex.caikerr;

import android.view.View;

class PhotosBackClickListener implements View.OnClickListener {
    final PhotosActivity activity;

    PhotosBackClickListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
