/*
 * Wraps a Facebook InterstitialAd as a TMEInterstitial named "facebook". The constructor runs
 * FacebookUtils.setup(), creates the InterstitialAd with the placement id and attaches
 * facebookListener. load() calls loadAd(), show() calls its show() after the base show, and
 * destroy() calls its destroy() and clears every reference. Listener events call the base hooks
 * or, while paused, only record the event in mStateInPause; clicks always go straight to
 * adClicked().
 */
package com.selteno.firelauncher.advertising.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEInterstitial;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialFacebook extends TMEInterstitial {

    private InterstitialAd facebookInterstitial;
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_closed;
            else
                adClosed();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // While paused the error is only stored; otherwise the error's code and message become
            // AdvertisingError's int and String arguments.
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            else
                adFailed(new AdvertisingError(error.getErrorCode(), error.getErrorMessage()));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            adClicked();
        }
    };

    public TMEInterstitialFacebook(int id, TMEInterstitialCallbacks delegate, Activity mainActivity, String placementId) {
        super("facebook", id, delegate, mainActivity);

        FacebookUtils.setup();
        facebookInterstitial = new InterstitialAd(mainActivity, placementId);
        // Unlike the custom variant, the listener is attached at construction, and resume()
        // attaches it again.
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void load() {
        mState = States.loading;
        try {
            facebookInterstitial.loadAd();
        } catch (Exception e) {
            // A thrown exception marks the instance invalid rather than leaving it loading.
            mState = States.invalid;
        }
    }

    @Override
    public void handleAdFailedErrorCode(int error) {
        // Only error 2001 triggers a retry. For example, handleAdFailedErrorCode(2001) calls
        // load(), which sets mState to loading and calls loadAd() again; any other code does nothing.
        switch (error) {
            case 2001:
                this.load();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void show(String adTag) {
        super.show(adTag);

        facebookInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity mainActivity) {
        super.resume(delegate, mainActivity);
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();

        facebookInterstitial.destroy();
        facebookInterstitial.setAdListener(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
