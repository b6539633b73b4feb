// Stand-in for the Facebook Audience Network SDK's InterstitialAd; a plain placeholder, not the
// real service.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Loads answer "loaded" on the main looper; show() shows the AdStubDialog placeholder. */
public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placement;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private Dialog dialog;

    public InterstitialAd(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    /** Sets the listener; null allowed. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": load");
        main.post(() -> {
            if (destroyed) return;
            loaded = true;
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": loaded");
            InterstitialAdListener l = listener;
            if (l != null) l.onAdLoaded(this);
        });
    }

    /** Show; returns false when nothing is loaded. */
    public boolean show() {
        if (!loaded || destroyed) {
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": show ignored, not loaded");
            return false;
        }
        loaded = false;
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": show");
        dialog = AdStubDialog.show(context, () -> {
            InterstitialAdListener l = listener;
            if (l != null) l.onAdClicked(this);
        }, false, () -> {
            dialog = null;
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": dismissed");
            InterstitialAdListener l = listener;
            if (!destroyed && l != null) l.onInterstitialDismissed(this);
        });
        InterstitialAdListener l = listener;
        if (l != null) l.onInterstitialDisplayed(this);
        return true;
    }

    /** Destroy: no further answers; an open placeholder is closed silently. */
    public void destroy() {
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": destroy");
        destroyed = true;
        loaded = false;
        if (dialog != null) dialog.dismiss();
    }
}
