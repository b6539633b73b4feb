/*
 * Serves pager pages from a caller-supplied list of fragments, each page index equal to its list
 * index.
 */
package com.selteno.firelauncher.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main pager's pages, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        // The list is kept by reference, so its size at each getCount call is the page count.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
