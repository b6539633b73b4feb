/*
 * Makes Back on the reward dialog decline the reward, taking the same three steps as
 * RewardDialogClickListener.
 */
package com.selteno.firelauncher;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RewardDialogKeyListener implements DialogInterface.OnKeyListener {

    final MainActivity activity;

    RewardDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.rewardingProcessEnabled = false;
            activity.rewardDialog.dismiss();
            activity.displayInterstitial("open");
            // Returning true consumes Back, so the dialog's default cancel handling doesn't also
            // run. Other keys return false and keep their default handling.
            return true;
        }

        return false;
    }
}
