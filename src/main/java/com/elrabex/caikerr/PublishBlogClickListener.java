/*
 * Dismisses the ChoiceDialog shown on MyPhotosActivity and opens ReleaseActivity, the screen for
 * photo posts.
 */
package com.elrabex.caikerr;

import android.content.Intent;
import android.view.View;

import com.wangjl.lib.widget.dialog.ChoiceDialog;

/** The publish choice "post": the post screen opens. */
class PublishBlogClickListener implements View.OnClickListener {
    final MyPhotosActivity activity;
    final ChoiceDialog dialog;

    PublishBlogClickListener(MyPhotosActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first so it is gone when the user comes back.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ReleaseActivity.class));
    }
}
