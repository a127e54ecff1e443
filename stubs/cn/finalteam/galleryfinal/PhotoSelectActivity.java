/*
 * Stand-in for the GalleryFinal library (not served): asks the device's picker for an image and
 * hands its file path to GalleryFinal's callback.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.Collections;

/**
 * Sends the user straight to the device's own image picker and reports at most one photo, where
 * GalleryFinal's PhotoSelectActivity shows its own grid of the device's photos to choose from.
 */
public class PhotoSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick, GalleryFinal.REQUEST_CODE_SINGLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? pathOf(data.getData()) : null;
        if (callback != null) {
            if (path == null) {
                callback.onHanlderFailure(requestCode, "no photo");
            } else {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(path);
                callback.onHanlderSuccess(requestCode, Collections.singletonList(photo));
            }
        }
        finish();
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
