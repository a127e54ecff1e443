/*
 * When scrolling stops with the last adapter row visible, this bumps MyPhotosActivity.page and
 * requests that page through the same getBlogs call that MyPhotosRefreshListener makes for page 0.
 */
package com.elrabex.caikerr;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** When the list comes to rest on its last row, the album asks for its next page. */
class MyPhotosScrollListener extends RecyclerView.OnScrollListener {
    final MyPhotosActivity activity;

    MyPhotosScrollListener(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with a header and 10 posts there are 11 items, so this fires when the last
        // visible position is 10. The layout manager must be a LinearLayoutManager, or the cast
        // fails.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            // The page is incremented before the request, so every idle stop at the bottom asks
            // for one more page.
            activity.page++;
            ApiClient.getInstance().getApi().getBlogs(activity, activity.type == 1 ? 1 : 3, activity.uid, "", activity.page, activity);
        }
    }
}
