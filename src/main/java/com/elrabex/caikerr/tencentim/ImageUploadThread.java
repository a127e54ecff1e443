/*
 * Reports a sent file to the API. The name sent is the path's last segment, e.g. "/x/y/z.jpg"
 * gives "z.jpg", and the activity serves both as context and as receiver of the answer.
 */
package com.elrabex.caikerr.tencentim;

import com.elrabex.caikerr.ApiClient;

import java.io.File;

/** Saves the record of the sent file; the answer comes to the screen. */
class ImageUploadThread implements Runnable {
    final TestImageActivity activity;
    final String path;

    ImageUploadThread(TestImageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        ApiClient.getInstance().getApi().saveTencentFile(activity, new File(path).getName(), path, activity);
    }
}
