/*
 * Stand-in for the FlycoTabLayout library (not served): hears a tab chosen, or chosen again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
