// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under the name the app calls; a plain
// placeholder, not the real service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * loadAd answers onAdLoaded on the main looper (onAdFailedToLoad without an ad unit id); show()
 * opens the AdStub placeholder on the current activity (or the given context), answering
 * onAdOpened, then onAdClosed when it closes. Tapping "Ad" answers onAdLeftApplication.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
        AdStub.watchActivities(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.i(AdStub.TAG, "admob interstitial " + adUnitId + ": load " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            // A request without an ad unit id is invalid (error code 1), as in the real SDK.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) l.onAdFailedToLoad(1);
                return;
            }
            loaded = true;
            if (l != null) l.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            Log.i(AdStub.TAG, "admob interstitial " + adUnitId + ": show ignored, not loaded");
            return;
        }
        loaded = false;
        Log.i(AdStub.TAG, "admob interstitial " + adUnitId + ": show");
        AdListener opened = listener;
        if (opened != null) opened.onAdOpened();
        AdStub.show(context, () -> {
            AdListener l = listener;
            if (l != null) l.onAdLeftApplication();
        }, () -> {
            Log.i(AdStub.TAG, "admob interstitial " + adUnitId + ": closed");
            AdListener l = listener;
            if (l != null) l.onAdClosed();
        });
    }
}
