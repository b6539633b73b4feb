/*
 * Shows the open interstitial when the loading dialog is dismissed, but only in the states checked
 * below.
 */
package com.selteno.firelauncher;

import android.content.DialogInterface;

class LoaderDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;

    LoaderDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The loader must not already be marked dismissed, and no reward may be pending unless it
        // is being skipped. For example, rewardingProcessEnabled true with skipVideoReward false
        // shows nothing.
        if (!activity.isLoaderDismissed && (!activity.rewardingProcessEnabled || activity.skipVideoReward)) {
            activity.displayInterstitial("open");
            activity.isLoaderDismissed = false;
        }
    }
}
