/*
 * Wraps a w object as a TMEInterstitial named "facebook". The constructor runs
 * FacebookUtils.setup(), creates w with the placement id and attaches facebookListener. load()
 * calls a(), show() calls c() after the base show, and destroy() calls b() and clears every
 * reference. Listener events call the base hooks or, while paused, only record the event in
 * mStateInPause; clicks always go straight to adClicked().
 */
package com.selteno.firelauncher.advertising.facebook;

import android.app.Activity;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.w;
import com.facebook.ads.y;
import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEInterstitial;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialFacebook extends TMEInterstitial {

    private w facebookInterstitial;
    private y facebookListener = new y() {
        @Override
        public void onInterstitialDisplayed(a_2 arg0) {

        }

        @Override
        public void onInterstitialDismissed(a_2 arg0) {
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_closed;
            else
                adClosed();
        }

        @Override
        public void onError(a_2 placement, h error) {
            // While paused the error is only stored; otherwise error.a() and error.b() become
            // AdvertisingError's int and String arguments.
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_failed;
            else
                adFailed(new AdvertisingError(error.a(), error.b()));
        }

        @Override
        public void onAdLoaded(a_2 arg0) {
            if (mPaused)
                mStateInPause = TMEInterstitial.StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onAdClicked(a_2 arg0) {
            adClicked();
        }
    };

    public TMEInterstitialFacebook(int id, TMEInterstitialCallbacks delegate, Activity mainActivity, String placementId) {
        super("facebook", id, delegate, mainActivity);

        FacebookUtils.setup();
        facebookInterstitial = new w(mainActivity, placementId);
        // Unlike the custom variant, the listener is attached at construction, and resume()
        // attaches it again.
        facebookInterstitial.a(facebookListener);
    }

    @Override
    public void load() {
        mState = States.loading;
        try {
            facebookInterstitial.a();
        } catch (Exception e) {
            // A thrown exception marks the instance invalid rather than leaving it loading.
            mState = States.invalid;
        }
    }

    @Override
    public void handleAdFailedErrorCode(int error) {
        // Only error 2001 triggers a retry. For example, handleAdFailedErrorCode(2001) calls
        // load(), which sets mState to loading and calls a() again; any other code does nothing.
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

        facebookInterstitial.c();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity mainActivity) {
        super.resume(delegate, mainActivity);
        facebookInterstitial.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();

        facebookInterstitial.b();
        facebookInterstitial.a(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
