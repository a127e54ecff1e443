/*
 * Gathers into MyPhotosActivity.permissionList every entry of its permissions array that is not
 * yet granted. It then either opens CameraPhotoActivity or requests just the missing ones. This
 * screen shares both fields with the activity, which handles the request's result.
 */
package com.elrabex.caikerr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.wangjl.lib.widget.dialog.ChoiceDialog;

/**
 * The publish choice "video": the capture screen opens once the camera, microphone and storage
 * may be used; else they are asked for (request code 1) and the user chooses again.
 */
class PublishVideoClickListener implements View.OnClickListener {
    final MyPhotosActivity activity;
    final ChoiceDialog dialog;

    PublishVideoClickListener(MyPhotosActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The list is cleared first so that denials from an earlier tap don't carry over into this
        // check.
        activity.permissionList.clear();
        for (String permission : activity.permissions) {
            // Each permission is checked on its own, so a partly granted set asks again only for
            // the rest.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                activity.permissionList.add(permission);
            }
        }
        if (activity.permissionList.isEmpty()) {
            activity.startActivity(new Intent(activity, CameraPhotoActivity.class));
        } else {
            // Only the missing permissions are requested. The capture screen does not open from
            // this path, even after they are granted.
            ActivityCompat.requestPermissions(activity, activity.permissionList.toArray(new String[0]), 1);
        }
    }
}
