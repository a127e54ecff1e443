/*
 * Starts ReleaseActivity on top of PhotosActivity without finishing it, so going back returns to
 * the album.
 */
package com.elrabex.caikerr;

import android.content.Intent;
import android.view.View;

/** The album's add button: the post screen opens. */
class PhotosAddClickListener implements View.OnClickListener {
    final PhotosActivity activity;

    PhotosAddClickListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ReleaseActivity.class));
    }
}
