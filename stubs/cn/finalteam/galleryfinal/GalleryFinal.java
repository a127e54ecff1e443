/*
 * Stand-in for the GalleryFinal library (not served): one photo is picked through the device's own
 * picker (PhotoSelectActivity) and handed to the callback.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

public class GalleryFinal {
    /**
     * Every answer to the callback carries this code, whereas the library hands back the request
     * code its caller passed in.
     */
    public static final int REQUEST_CODE_SINGLE = 1001;
    static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /** GalleryFinal keeps its photos in DCIM/GalleryFinal. */
    public static void openGallerySingle(Activity activity, OnHanlderResultCallback resultCallback) {
        new File(Environment.getExternalStorageDirectory(), "DCIM/GalleryFinal").mkdirs();
        callback = resultCallback;
        activity.startActivity(new Intent(activity, PhotoSelectActivity.class));
    }
}
