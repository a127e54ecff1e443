/*
 * A pager adapter that serves a prebuilt list of fragments with a parallel array of page titles,
 * both indexed by page position.
 */
package com.elrabex.caikerr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MyFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments,String[] titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }
    /**
     * With the base call skipped, pages scrolled out of range are not detached by this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Deliberately empty: the base implementation is not run.
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        // The count follows titles, so fragments must hold at least titles.length entries or
        // getItem throws for the extra positions.
        return titles.length;
    }
}
