/*
 * Receives a broadcast and switches the activity to the top themes list unless the intent
 * explicitly asks not to.
 */
package com.selteno.firelauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selteno.firelauncher.util.BaseConstants;

class ApplyDismissReceiver extends BroadcastReceiver {

    final MainActivity activity;

    ApplyDismissReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // With a default of true, an intent without this extra still switches; only an
            // explicit false skips it. TMEAdvertisingListener sends this extra as true.
            boolean setRedraw = intent.getBooleanExtra("apply_button_dismiss_ad", true);
            if (setRedraw) {
                activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
            }
        }
    }
}
