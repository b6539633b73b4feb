// Stand-in for the Supersonic mediation SDK's working instance behind SupersonicFactory; a plain
// placeholder, not the real service.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.AdStubDialog;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

/**
 * Init and load answer on the main looper, and an interstitial init without an app key fails;
 * shows open a full-screen Dialog with "Ad" and a "Close" button on the last activity handed in
 * (init or onResume). The Close button dismisses it, and any dismissal gives the close answers.
 * Listeners are read at answer time, so with no listener nothing is called.
 */
final class PlaceholderSupersonic implements Supersonic {
    private static final String TAG = "AdStub";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity host;
    private InterstitialListener interstitialListener;
    private RewardedVideoListener rewardedListener;
    private boolean interstitialInitialized;
    private boolean interstitialReady;
    private boolean rewardedAvailable;

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void initInterstitial(Activity activity, String appKey, String userId) {
        Log.i(TAG, "supersonic: init interstitial, app key " + appKey + ", user " + userId);
        host = activity;
        main.post(() -> {
            InterstitialListener l = interstitialListener;
            if (appKey == null || appKey.isEmpty()) {
                if (l != null) l.onInterstitialInitFailed(new SupersonicError(4, "no app key"));
                return;
            }
            interstitialInitialized = true;
            if (l != null) l.onInterstitialInitSuccess();
        });
    }

    @Override
    public void loadInterstitial() {
        Log.i(TAG, "supersonic: load interstitial");
        main.post(() -> {
            InterstitialListener l = interstitialListener;
            if (!interstitialInitialized) {
                if (l != null) l.onInterstitialLoadFailed(new SupersonicError(1, "interstitial not initialized"));
                return;
            }
            interstitialReady = true;
            if (l != null) l.onInterstitialReady();
        });
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    @Override
    public void showInterstitial(String placementName) {
        InterstitialListener l = interstitialListener;
        if (!interstitialReady || host == null) {
            Log.i(TAG, "supersonic: interstitial " + placementName + " not ready");
            if (l != null) l.onInterstitialShowFailed(new SupersonicError(2, "no interstitial ready"));
            return;
        }
        interstitialReady = false;
        Log.i(TAG, "supersonic: show interstitial " + placementName);
        showPlaceholder(() -> {
            InterstitialListener c = interstitialListener;
            if (c != null) c.onInterstitialClick();
        }, () -> {
            Log.i(TAG, "supersonic: interstitial " + placementName + " closed");
            InterstitialListener c = interstitialListener;
            if (c != null) c.onInterstitialClose();
        });
        if (l != null) {
            l.onInterstitialOpen();
            l.onInterstitialShowSuccess();
        }
    }

    @Override
    public void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    @Override
    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        Log.i(TAG, "supersonic: init rewarded video, app key " + appKey + ", user " + userId);
        host = activity;
        main.post(() -> {
            // Availability turns true at once, with no app-key check and no ad fetched, unlike the
            // Supersonic SDK, where init can fail and availability can stay false.
            rewardedAvailable = true;
            RewardedVideoListener l = rewardedListener;
            if (l != null) {
                l.onRewardedVideoInitSuccess();
                l.onVideoAvailabilityChanged(true);
            }
        });
    }

    @Override
    public boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    @Override
    public void showRewardedVideo(String placementName) {
        RewardedVideoListener l = rewardedListener;
        if (!rewardedAvailable || host == null) {
            Log.i(TAG, "supersonic: rewarded video " + placementName + " not available");
            if (l != null) l.onRewardedVideoShowFail(new SupersonicError(3, "no rewarded video available"));
            return;
        }
        Log.i(TAG, "supersonic: show rewarded video " + placementName);
        showPlaceholder(null, () -> {
            Log.i(TAG, "supersonic: rewarded video " + placementName + " closed, rewarded");
            RewardedVideoListener c = rewardedListener;
            if (c != null) {
                c.onVideoEnd();
                // The reward is fixed at 1 "reward" for any placement name, whereas the Supersonic
                // SDK takes the reward name and amount from the placement's server-side settings.
                c.onRewardedVideoAdRewarded(new Placement(placementName, "reward", 1));
                c.onRewardedVideoAdClosed();
            }
        });
        if (l != null) {
            l.onRewardedVideoAdOpened();
            l.onVideoStart();
        }
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(TAG, "supersonic: pause");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG, "supersonic: resume");
        host = activity;
    }

    /** Full-screen "Ad" + "Close"; dismissal in any way runs onClose once. */
    private void showPlaceholder(Runnable onClick, Runnable onClose) {
        AdStubDialog.show(host, onClick, false, onClose);
    }
}
