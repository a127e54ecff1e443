/*
 * Runs once permission is granted. It opens the single-photo gallery picker and routes the result
 * to GalleryResultHandler, which reaches this activity back through owner.
 */
package com.elrabex.caikerr;

class OpenGalleryCallback implements com.wangjl.lib.utils.PermissionUtils.PermissionGrant {
    final MainActivity activity;

    OpenGalleryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(activity, new GalleryResultHandler(this));
    }
}
