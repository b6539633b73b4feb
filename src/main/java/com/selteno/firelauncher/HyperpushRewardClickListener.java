/*
 * On click, starts the HyperpushRewardVideo rewarded video and clears the activity's
 * rewardingProcessEnabled flag.
 */
package com.selteno.firelauncher;

import android.view.View;

class HyperpushRewardClickListener implements View.OnClickListener {

    final MainActivity activity;

    HyperpushRewardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSupersonic.showRewardedVideo("HyperpushRewardVideo");
        activity.rewardingProcessEnabled = false;
    }
}
