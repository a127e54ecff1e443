/*
 * Updates the viewer's indicator text each time a page is selected.
 */
package com.elrabex.caikerr;

import android.support.v4.view.ViewPager;

/** The indicator follows the pages: "position/count", from 1. */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ActivityTransitionToActivity activity;

    ImagePageChangeListener(ActivityTransitionToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The addition happens before the text is joined, so position 2 of 5 shows "3/5".
        activity.indicatorText.setText(position + 1 + "/" + activity.imageList.size());
    }
}
