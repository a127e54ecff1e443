/*
 * Creates one full-screen ImageView per page on demand and removes it when the pager drops the
 * page; the view itself serves as the page's key.
 */
package com.elrabex.caikerr;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The full-screen viewer's pages: one picture each, from the screen's image list. */
class ImagePagerAdapter extends PagerAdapter {
    final ActivityTransitionToActivity activity;

    ImagePagerAdapter(ActivityTransitionToActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(activity).load(activity.imageList.get(position)).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages the pager no longer keeps are removed here, and instantiateItem creates them again
        // when they are needed.
        container.removeView((View) object);
    }
}
