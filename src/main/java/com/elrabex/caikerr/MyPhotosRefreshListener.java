/*
 * Resets the paging state shared on MyPhotosActivity and asks getBlogs for page 0, with the
 * activity as its callback.
 */
package com.elrabex.caikerr;

import android.support.v4.widget.SwipeRefreshLayout;

/** Pull to refresh: the album loads again from its first page. */
class MyPhotosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyPhotosActivity activity;

    MyPhotosRefreshListener(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // MyPhotosScrollListener uses the same page and photoList, so resetting both keeps a
        // refresh from adding to an old page.
        activity.page = 0;
        activity.photoList.clear();
        // A type of 1 sends 1 to getBlogs; any other type sends 3.
        ApiClient.getInstance().getApi().getBlogs(activity, activity.type == 1 ? 1 : 3, activity.uid, "", activity.page, activity);
    }
}
