/*
 * Declines the reward offer on click by clearing rewardingProcessEnabled, dismissing the reward
 * dialog and showing the open interstitial.
 */
package com.selteno.firelauncher;

import android.view.View;

class RewardDialogClickListener implements View.OnClickListener {

    final MainActivity activity;

    RewardDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewardingProcessEnabled = false;
        activity.rewardDialog.dismiss();
        activity.displayInterstitial("open");
    }
}
