/*
 * Startup steps run against the server response the activity already holds. They must run in this
 * order: disable open interstitials, apply interstitial overrides, apply Hyperpush data, resolve
 * the incoming intent, then check VIP status.
 */
package com.selteno.firelauncher;

import com.selteno.firelauncher.api.response.InterstitialToogleResponse;

class StartupRunnable implements Runnable {

    final MainActivity activity;

    StartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // activity.serverResponse and its advertising list must already be set, or this loop
        // throws.
        for (InterstitialToogleResponse interstitial : activity.serverResponse.advertising.interstitialsOn) {
            if (interstitial.name.equals("open")) {
                // Every entry named open is disabled, including duplicates, before the override
                // steps below run.
                interstitial.enabled = false;
            }
        }

        activity.overrideInterstitialBehaviour();

        activity.overrideWithHyperpushData();

        activity.resolveIncomingIntent();

        activity.checkForVip();
    }
}
