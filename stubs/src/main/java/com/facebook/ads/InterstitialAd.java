// Stand-in for the Facebook Audience Network SDK's InterstitialAd, under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Loads answer "loaded" on the main looper; c() shows the AdStubDialog placeholder. */
public class w implements a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placement;
    private y listener;
    private boolean loaded;
    private boolean destroyed;
    private Dialog dialog;

    public w(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    /** Sets the listener; null allowed. */
    public void a(y listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a() {
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": load");
        main.post(() -> {
            if (destroyed) return;
            loaded = true;
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": loaded");
            y l = listener;
            if (l != null) l.onAdLoaded(this);
        });
    }

    /** Show; returns false when nothing is loaded. */
    public boolean c() {
        if (!loaded || destroyed) {
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": show ignored, not loaded");
            return false;
        }
        loaded = false;
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": show");
        dialog = AdStubDialog.show(context, () -> {
            y l = listener;
            if (l != null) l.onAdClicked(this);
        }, false, () -> {
            dialog = null;
            Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": dismissed");
            y l = listener;
            if (!destroyed && l != null) l.onInterstitialDismissed(this);
        });
        y l = listener;
        if (l != null) l.onInterstitialDisplayed(this);
        return true;
    }

    /** Destroy: no further answers; an open placeholder is closed silently. */
    public void b() {
        Log.i(AdStubDialog.TAG, "facebook interstitial " + placement + ": destroy");
        destroyed = true;
        loaded = false;
        if (dialog != null) dialog.dismiss();
    }
}
