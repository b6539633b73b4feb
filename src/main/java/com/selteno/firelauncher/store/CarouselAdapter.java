/*
 * Feeds a view pager with one CarouselFragment per promoted theme. Each theme's preview image,
 * package name and screenshots, along with its index and the list size, are passed to the fragment
 * as arguments. getItem wraps its position by the list size, and getCount reports that size.
 */
package com.selteno.firelauncher.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selteno.firelauncher.api.response.PromotedThemesResponse;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends FragmentPagerAdapter {

    /**
     * Holds only the most recently built fragment; getItem returns it right after createFragment
     * sets it.
     */
    private CarouselFragment carouselFragment;
    private List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<PromotedThemesResponse>();

    public static final String BUNDLE_POSITION = "bundle_position";
    public static final String BUNDLE_SIZE = "bundle_size";
    public static final String BUNDLE_PREVIEW_IMAGE = "bundle_preview_image";
    public static final String BUNDLE_PACKAGE_NAME = "bundle_package_name";
    public static final String BUNDLE_SCREENSHOTS = "bundle_screenshots";

    public CarouselAdapter(FragmentManager fm, List<PromotedThemesResponse> promotedThemesResponses) {
        super(fm);
        this.promotedThemesResponses = promotedThemesResponses;
    }

    /**
     * No change notification is sent here, so the pager sees the new list only once it is
     * refreshed elsewhere.
     */
    public void setPromotedThemesResponses(List<PromotedThemesResponse> promotedThemesResponses) {
        this.promotedThemesResponses = promotedThemesResponses;
    }

    @Override
    public Fragment getItem(int i) {
        // The modulo keeps the index inside the list; for example, position 7 with 5 themes builds
        // item 2. An empty list makes the modulo throw an ArithmeticException.
        createFragment(i % promotedThemesResponses.size());
        return carouselFragment;
    }

    private void createFragment(int i) {

        Bundle args = new Bundle();
        // With a null or empty list the fragment gets an empty bundle, so its preview image is
        // null and it builds no view.
        if (promotedThemesResponses != null && (promotedThemesResponses.size() != 0)) {
            args.putInt(BUNDLE_POSITION, i);
            args.putInt(BUNDLE_SIZE, promotedThemesResponses.size());
            args.putString(BUNDLE_PREVIEW_IMAGE, promotedThemesResponses.get(i).preview_image);
            args.putString(BUNDLE_PACKAGE_NAME, promotedThemesResponses.get(i).package_name);
            args.putStringArrayList(BUNDLE_SCREENSHOTS, promotedThemesResponses.get(i).screenshots);
        }

        carouselFragment = new CarouselFragment();
        carouselFragment.setArguments(args);
    }

    @Override
    public int getCount() {
        return promotedThemesResponses.size();
    }
}
