/*
 * Pages through a fixed list of ImageViews; each page is the list's own view, added to the pager
 * when shown and removed when destroyed.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NormalPagerAdapter extends PagerAdapter {


    private Context context;
    private List<ImageView> images;

    public NormalPagerAdapter(Context context, List<ImageView> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity with the view
        // decides the match.
        return view.equals(object);
    }

    /**
     * The view has to leave the pager before it can be added again, since a view may have only one
     * parent.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addImageView(container, position);
    }

    public ImageView addImageView(ViewGroup container, int position) {

        container.addView(images.get(position));

        return images.get(position);
    }
}
