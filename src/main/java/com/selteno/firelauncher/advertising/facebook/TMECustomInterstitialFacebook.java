/*
 * Wraps a b_2 object as a TMEInterstitial named "t-me". The constructor logs its three options,
 * passes the animation flag to a(boolean) and autoHideOnClick to b(boolean), load() calls a(),
 * show() calls b() after the base show, and destroy() calls d(), clears the listener and drops the
 * reference. Listener events record load, close and error in mStateInPause while paused and
 * otherwise call the base hooks.
 */
package com.selteno.firelauncher.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEInterstitial;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;
import com.tme.ads.b_2;

public class TMECustomInterstitialFacebook extends TMEInterstitial {
    private b_2 nativeAd;
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused)
                mStateInPause = StateInPause.ad_closed;
            else
                adClosed();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // While paused the error is only stored; otherwise the error's code and message become
            // AdvertisingError's int and String arguments.
            if (mPaused)
                mStateInPause = StateInPause.ad_failed;
            else
                adFailed(new AdvertisingError(error.getErrorCode(), error.getErrorMessage()));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (mPaused)
                mStateInPause = StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Clicks are forwarded even while paused.
            adClicked();
        }
    };

    public TMECustomInterstitialFacebook(int id, TMEInterstitialCallbacks delegate, Activity mainActivity, String placementId, boolean animation, boolean autoHideOnClick, int orientationStyle) {
        super("t-me", id, delegate, mainActivity);
        Log.d(mName, animation + " " + autoHideOnClick +" "+orientationStyle);
        FacebookUtils.setup();
        nativeAd = new b_2(mainActivity, placementId, orientationStyle);
        nativeAd.a(animation);
        nativeAd.b(autoHideOnClick);
    }

    @Override
    public void load() {
        mState = States.loading;
        try {
            nativeAd.a();
        } catch (Exception e) {
            // As in TMEInterstitialFacebook, a thrown exception marks the instance invalid, so a
            // later oneReady or show reloads it.
            mState = States.invalid;
        }
    }

    @Override
    public void show(String adTag) {
        super.show(adTag);
        nativeAd.b();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity mainActivity) {
        super.resume(delegate, mainActivity);
        // facebookListener is passed to nativeAd only here and never in the constructor, so its
        // events reach this object only after resume() has run.
        nativeAd.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();

        nativeAd.d();
        nativeAd.a(null);
        facebookListener = null;
        nativeAd = null;
    }
}
