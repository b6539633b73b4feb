/*
 * Routes advertising callbacks to the activity. A ready ad goes to handleOneReady and onShow is
 * ignored. A closed ad runs handleOneClosed, queues a fragment refresh on the UI thread, then
 * performs the action tied to the closed placement. A failed provider can still mark the loading
 * screen's ad as loaded when another interstitial is ready.
 */
package com.selteno.firelauncher;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.selteno.firelauncher.advertising.TMEAdvertisingCallback;
import com.selteno.firelauncher.api.response.ButtonResponse;
import com.selteno.firelauncher.api.response.InterstitialToogleResponse;
import com.selteno.firelauncher.util.Global;
import com.selteno.firelauncher.util.Utils;

class TMEAdvertisingListener implements TMEAdvertisingCallback {

    final MainActivity activity;

    TMEAdvertisingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void oneReady(String placement) {
        activity.handleOneReady(placement);
    }

    @Override
    public void onShow(String placement, String type) {

    }

    @Override
    public void oneClosed(String placement) {
        activity.handleOneClosed();

        // runOnUiThread runs the refresh at once if already on the UI thread, and otherwise queues
        // it.
        activity.runOnUiThread(new RefreshFragmentRunnable(this));

        // A null placement skips the follow-up actions, and placement names not listed fall
        // through with no action.
        if (placement != null) {
            switch (placement) {
                case "btn_set":
                    // This local broadcast carries the extra that ApplyDismissReceiver reads to
                    // switch to the top themes list.
                    Intent intent = new Intent("apply_button_dismiss_ad");
                    intent.putExtra("apply_button_dismiss_ad", true);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    break;
                case "btn_moreth":
                    Utils.moreApps(activity);
                    break;
                case "btn_dynamic":
                    ButtonResponse dynamicButton = Global.getDynamicButton();
                    assert dynamicButton != null;

                    // Opens the store page at the URL of the dynamic button held in Global.
                    Utils.openGooglePlay(activity, dynamicButton.url);
                    break;
            }
        }
    }

    @Override
    public void oneFailed(String provider) {
        Log.d("MARIUS", "provider failed" + provider);
        if (activity.loadingScreenDialog != null) {
            InterstitialToogleResponse open = Global.getInterstitialOnObject("open");
            Log.d("MARIUS", open.preferred + " " + activity.mTMEAdvertising.oneInterstitialLoaded());
            // The loading screen is told an ad loaded only when the failed provider is the
            // preferred one for open and some interstitial is already loaded. For example,
            // preferred provider A fails while provider B's interstitial is loaded.
            if (open.preferred != null && open.preferred.equals(provider) && activity.mTMEAdvertising.oneInterstitialLoaded()) {
                activity.loadingScreenDialog.adLoaded();
            }
        }
    }
}
