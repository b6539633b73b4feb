package com.selteno.firelauncher.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.an;
import android.support.v4.app.az;

import java.util.List;

/**
 * The main pager's pages, in list order.
 */
public class ViewPagerAdapter extends az {
    private final List<Fragment> pages;

    public ViewPagerAdapter(an fm, List<Fragment> pages) {
        super(fm);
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
