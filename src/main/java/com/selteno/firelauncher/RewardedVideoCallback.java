package com.selteno.firelauncher;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

class RewardedVideoCallback implements RewardedVideoListener {

    final MainActivity activity;

    RewardedVideoCallback(MainActivity activity) {
        this.activity = activity;
    }

    //Called after a video has been viewed completely and the user is eligible for reward
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // rewardDialog may still be null here, so it is checked before dismissing.
        if (activity.rewardDialog != null) { activity.rewardDialog.dismiss(); }
    }

    //Called each time the video starts playing
    @Override
    public void onVideoStart() {

    }

    //Called each time the video finishes playing
    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoAvailabilityChanged(boolean b) {
        // No video: the reward is marked skipped and the reward process off, so dismissing the
        // loader goes on to the "open" interstitial.
        if (!b) {
            activity.skipVideoReward = true;
            activity.rewardingProcessEnabled = false;
            // The loader is closed here only while it is still up and mTMEAdvertising.oneReady()
            // holds.
            if (activity.loadingScreenDialog != null && !activity.isLoaderDismissed && activity.mTMEAdvertising.oneReady()) {
                activity.loadingScreenDialog.dismiss();
            }
            Log.d("Reward", "Video not availale");
        } else {
            // With a video available, the loader closes first and the reward dialog takes its
            // place.
            if (activity.loadingScreenDialog != null) activity.loadingScreenDialog.dismiss();
            Log.d("Reward", "Video reward in progress");

            activity.showRewardDialog();
        }
    }

    //Called after a video has been opened
    @Override
    public void onRewardedVideoAdOpened() {

    }

    //Called after a video has been closed
    @Override
    public void onRewardedVideoAdClosed() {
        Log.d("Reward", "Video Closed");
    }

    //Called when a video could not be shown
    @Override
    public void onRewardedVideoShowFail(SupersonicError supersonicError) {

    }

    //Called after the rewarded video has been initialized
    @Override
    public void onRewardedVideoInitSuccess() {
        Log.d("Reward", "Reward Video Initialized successfully");
    }

    @Override
    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        // Init failure marks the reward skipped, so dismissing the loader still reaches the
        // interstitial.
        activity.skipVideoReward = true;
    }
}
