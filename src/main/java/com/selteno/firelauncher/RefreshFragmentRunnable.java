/*
 * Runs on the UI thread after an ad closes. It restarts the moving-hand hint of the main fragment
 * in the container, and shows the ads identifier when the current pager page is a theme-apply
 * page.
 */
package com.selteno.firelauncher;

import android.support.v4.app.Fragment;

import com.selteno.firelauncher.fragments.BaseApplyThemePage;
import com.selteno.firelauncher.fragments.BaseMainFragment;

class RefreshFragmentRunnable implements Runnable {

    final TMEAdvertisingListener parent;

    RefreshFragmentRunnable(TMEAdvertisingListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        // Any other fragment type, or no fragment, fails both instanceof checks, so nothing
        // happens.
        Fragment fragment = parent.activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).initMovingHand();
        }

        Fragment bmff = null;
        if (fragment instanceof BaseMainFragment) {

            // The page is looked up by the pager's current item index in the fragment's pages
            // list.
            bmff = (Fragment) ((BaseMainFragment) fragment).pages.get(((BaseMainFragment) fragment).viewPager.getCurrentItem());
        }
        if (bmff instanceof BaseApplyThemePage) parent.activity.showAdsIdentifier();
    }
}
