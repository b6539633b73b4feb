/*
 * Adapts the Supersonic mediation SDK to TMEInterstitial through a two-step start. The constructor
 * registers mInterstitialListener and begins initInterstitial, and only after
 * onInterstitialInitSuccess sets initialized can load() ask the SDK for an ad. A load() requested
 * before then is remembered in shouldStartLoading and replayed by the init callback. Init-failed,
 * ready, load-failed and close events call the base hooks or, while paused, only record the event
 * in mStateInPause; pause() and resume() also forward to the SDK's onPause and onResume.
 */
package com.selteno.firelauncher.advertising.supersonic;

import android.app.Activity;

import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEInterstitial;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class TMEInterstitialSupersonic extends TMEInterstitial {
    Supersonic mSupersonicInstance;
    /**
     * Set only by onInterstitialInitSuccess; until then load() just raises shouldStartLoading.
     */
    boolean initialized = false;
    boolean shouldStartLoading = false;
    private InterstitialListener mInterstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialInitSuccess() {
            initialized = true;
            // The repeated load() now takes the initialized branch. For example, load() before
            // init sets the flag, then init success triggers the real loadInterstitial().
            if (shouldStartLoading)
                load();
        }

        @Override
        public void onInterstitialInitFailed(SupersonicError error) {
            // Without init no load can run, so a requested load is reported failed.
            onInterstitialLoadFailed(error);
        }

        @Override
        public void onInterstitialReady() {
            if (mPaused)
                mStateInPause = StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onInterstitialLoadFailed(SupersonicError error) {
            if (mPaused)
                mStateInPause = StateInPause.ad_failed;
            else
                adFailed(new AdvertisingError(error.getErrorCode(), error.getErrorMessage()));
        }

        @Override
        public void onInterstitialOpen() {

        }

        @Override
        public void onInterstitialClose() {
            if (mPaused)
                mStateInPause = StateInPause.ad_closed;
            else
                adClosed();
        }

        @Override
        public void onInterstitialShowSuccess() {
        }

        @Override
        public void onInterstitialShowFailed(SupersonicError supersonicError) {

        }

        @Override
        public void onInterstitialClick() {
            adClicked();
        }
    };

    public TMEInterstitialSupersonic(int id, TMEInterstitialCallbacks delegate, Activity mainActivity, String appKey, String userId) {
        super("supersonic", id, delegate, mainActivity);


        mSupersonicInstance = SupersonicFactory.getInstance();
        // The listener is set before initInterstitial so the init result reaches this object. With
        // a null activity, init never starts, so initialized stays false and load() only sets the
        // flag.
        mSupersonicInstance.setInterstitialListener(mInterstitialListener);
        if (mainActivity != null) {
            mSupersonicInstance.initInterstitial(mainActivity, appKey, userId);
            IntegrationHelper.validateIntegration(mainActivity);
        }
    }

    // Loading is deferred until the SDK reports a successful init
    @Override
    public void load() {
        if (initialized) {
            if (mDelegate != null) {
                // loadInterstitial runs on the UI thread through the delegate; with a null
                // mDelegate the request is silently dropped.
                mDelegate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSupersonicInstance.loadInterstitial();
                    }
                });

            }
        } else {
            shouldStartLoading = true;
        }
    }

    @Override
    public void show(String adTag) {
        super.show(adTag);

        // If the SDK has no ready ad, show() does nothing beyond the base show.
        if (mSupersonicInstance.isInterstitialReady())
            mSupersonicInstance.showInterstitial(adTag);
    }

    @Override
    public void pause() {
        super.pause();
        // Both pause() and resume() skip the SDK call when the instance or the needed reference is
        // null.
        if (mSupersonicInstance != null && mDelegate != null) mSupersonicInstance.onPause(mDelegate);
    }


    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity mainActivity) {
        super.resume(delegate, mainActivity);
        if (mSupersonicInstance != null && mainActivity != null) mSupersonicInstance.onResume(mainActivity);

    }

    @Override
    public void destroy() {
        super.destroy();

        mSupersonicInstance.setInterstitialListener(null);
        mInterstitialListener = null;
        mSupersonicInstance = null;
    }
}
