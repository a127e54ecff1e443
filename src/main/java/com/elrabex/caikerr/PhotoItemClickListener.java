/*
 * Serves as both the grid's click listener and GalleryFinal's result callback. A tap on the
 * placeholder opens a single-pick gallery, and each picked path is inserted into
 * ReleaseActivity.selectedPaths.
 */
package com.elrabex.caikerr;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/** The add slot opens the gallery; a photo picked there joins the post before the slot. */
class PhotoItemClickListener implements AdapterView.OnItemClickListener, GalleryFinal.OnHanlderResultCallback {
    final ReleaseActivity activity;

    PhotoItemClickListener(ReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on photos that are already chosen do nothing.
        if (activity.selectedPaths.get(position).equals(activity.placeholderPath)) {
            GalleryFinal.openGallerySingle(activity, this);
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        for (PhotoInfo photo : resultList) {
            // Inserting at size - 1 keeps the placeholder last: [a, slot] with a new pick b
            // becomes [a, b, slot].
            activity.selectedPaths.add(activity.selectedPaths.size() - 1, photo.getPhotoPath());
        }
        // The activity's grid adapter reads the same list, so it redraws with the new entries.
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * A failure leaves selectedPaths unchanged and shows nothing.
     */
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }
}
