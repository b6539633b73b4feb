/*
 * Adapts an AdMob InterstitialAd to the TMEInterstitial base. The constructor binds the ad unit
 * and listener, load() requests an ad built by AdmobUtils.newReq(), and show() displays it after
 * the base bookkeeping. SDK events come back through admobListener, which calls the base hooks or,
 * while mPaused is set, only records the event in mStateInPause. destroy() detaches the listener
 * and drops both references.
 */
package com.selteno.firelauncher.advertising.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEInterstitial;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialAdmob extends TMEInterstitial {

    private InterstitialAd admobInterstitial;
    private AdListener admobListener = new AdListener() {
        public void onAdLoaded() {
            // While paused, load, close and failure events are stored rather than forwarded; each
            // one overwrites mStateInPause, so only the latest survives.
            if (mPaused)
                mStateInPause = StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onAdOpened() {
        }

        public void onAdClosed() {
            if (mPaused)
                mStateInPause = StateInPause.ad_closed;
            else
                adClosed();
        }

        public void onAdFailedToLoad(int error) {
            if (mPaused)
                mStateInPause = StateInPause.ad_failed;
            else
                adFailed(new AdvertisingError(error, "some admob error"));
        }

        // Leaving the application means the user clicked the ad
        public void onAdLeftApplication() {
            // Clicks skip the pause check and always reach adClicked().
            adClicked();
        }
    };

    public TMEInterstitialAdmob(int id, TMEInterstitialCallbacks delegate, Activity mainActivity, String myInterstitial) {
        super("admob", id, delegate, mainActivity);

        // With a null activity no InterstitialAd is created, so admobInterstitial stays null and
        // later load() and resume() calls land in their catch blocks.
        if (mainActivity != null) {
            admobInterstitial = new InterstitialAd(mainActivity.getApplicationContext());
            admobInterstitial.setAdUnitId(myInterstitial);
            admobInterstitial.setAdListener(admobListener);
        }
    }

    @Override
    public void load() {
        try {
            mState = States.loading;
            admobInterstitial.loadAd(AdmobUtils.newReq());
        } catch (Exception e) {
            // Any failure, including a null admobInterstitial, leaves the state invalid instead of
            // loading.
            mState = States.invalid;
        }
    }

    @Override
    public void show(String adTag) {
        super.show(adTag);

        admobInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity mainActivity) {
        super.resume(delegate, mainActivity);

        try {
            // The listener is set again after the base resume, and an exception here, such as from
            // a null admobInterstitial, is ignored.
            admobInterstitial.setAdListener(admobListener);
        } catch (Exception e) {

        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            admobListener = null;
            admobInterstitial = null;
        }
    }
}
