// Stand-in for the TME ads library's custom interstitial (built on Facebook native ads), under the
// shortened name the app calls; a plain placeholder, not the real service.
package com.tme.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.AdStubDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads answer "loaded" on the main looper; b() shows the AdStubDialog placeholder. With
 * autoHideOnClick, tapping "Ad" also closes it.
 */
public class b_2 implements Ad {
    private final Context context;
    private final String placement;
    private InterstitialAdListener listener;
    private boolean autoHideOnClick;
    private boolean loaded;
    private boolean destroyed;
    private Dialog dialog;

    public b_2(Context context, String placementId, int orientationStyle) {
        this.context = context;
        this.placement = placementId;
        Log.i(AdStubDialog.TAG, "t-me interstitial " + placementId + ": created, orientation " + orientationStyle);
    }

    /** Animation on/off; the placeholder has none. */
    public void a(boolean animation) {
    }

    /** Whether a click on the ad closes it. */
    public void b(boolean autoHideOnClick) {
        this.autoHideOnClick = autoHideOnClick;
    }

    /** Sets the listener; null allowed. */
    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a() {
        Log.i(AdStubDialog.TAG, "t-me interstitial " + placement + ": load");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = true;
            InterstitialAdListener l = listener;
            if (l != null) l.onAdLoaded(this);
        });
    }

    /** Show; does nothing when nothing is loaded. */
    public void b() {
        if (!loaded || destroyed) {
            Log.i(AdStubDialog.TAG, "t-me interstitial " + placement + ": show ignored, not loaded");
            return;
        }
        loaded = false;
        Log.i(AdStubDialog.TAG, "t-me interstitial " + placement + ": show");
        dialog = AdStubDialog.show(context, () -> {
            InterstitialAdListener l = listener;
            if (l != null) l.onAdClicked(this);
        }, autoHideOnClick, () -> {
            dialog = null;
            Log.i(AdStubDialog.TAG, "t-me interstitial " + placement + ": dismissed");
            InterstitialAdListener l = listener;
            if (!destroyed && l != null) l.onInterstitialDismissed(this);
        });
        InterstitialAdListener l = listener;
        if (l != null) l.onInterstitialDisplayed(this);
    }

    /** Destroy: no further answers; an open placeholder is closed silently. */
    public void d() {
        Log.i(AdStubDialog.TAG, "t-me interstitial " + placement + ": destroy");
        destroyed = true;
        loaded = false;
        if (dialog != null) dialog.dismiss();
    }
}
