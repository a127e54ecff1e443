/*
 * Empties PhotosDetailsActivity's three lists, asks getBlogDetail for activity.blogId with the
 * activity as its callback, and stops the refresh spinner.
 */
package com.elrabex.caikerr;

import android.support.v4.widget.SwipeRefreshLayout;

/** Pull to refresh on a post's details: its pictures, praises and comments load again. */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PhotosDetailsActivity activity;

    RefreshListener(PhotosDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The lists are cleared before the request so that the answer fills them afresh instead of
        // adding to old entries.
        activity.imagePaths.clear();
        activity.praiseAvatars.clear();
        activity.comments.clear();
        ApiClient.getInstance().getApi().getBlogDetail(activity, activity.blogId, activity);
        // The spinner is turned off right after the request is sent, not when the answer arrives.
        activity.refreshLayout.setRefreshing(false);
    }
}
