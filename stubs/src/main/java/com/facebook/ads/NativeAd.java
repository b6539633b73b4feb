// Stand-in for the Facebook Audience Network SDK's NativeAd, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/** Loads answer "loaded" on the main looper with fixed placeholder texts and a grey icon. */
public class z implements a_2 {
    private final String placement;
    private i listener;
    private boolean loaded;

    public z(Context context, String placement) {
        this.placement = placement;
    }

    /** Sets the listener. */
    public void a(i listener) {
        this.listener = listener;
    }

    /** Load with media cache flags. */
    public void a(ah flags) {
        load("flags " + flags);
    }

    /** Load. */
    public void b() {
        load("no flags");
    }

    private void load(String how) {
        Log.i(AdStubDialog.TAG, "facebook native " + placement + ": load, " + how);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            i l = listener;
            if (l != null) l.onAdLoaded(this);
        });
    }

    /** Icon, or null before a load. */
    public ag e() {
        return loaded ? new ag(Color.LTGRAY) : null;
    }

    /** Title. */
    public String g() {
        return loaded ? "Ad" : null;
    }

    /** Body. */
    public String h() {
        return loaded ? "Placeholder ad" : null;
    }

    /** Call to action. */
    public String j() {
        return loaded ? "Open" : null;
    }

    /** Social context. */
    public String k() {
        return loaded ? "" : null;
    }

    /** Registers the view for interaction: a click on it answers onAdClicked. */
    public void a(View view) {
        view.setOnClickListener(v -> {
            Log.i(AdStubDialog.TAG, "facebook native " + placement + ": clicked");
            i l = listener;
            if (l != null) l.onAdClicked(this);
        });
    }

    /** Shows the image in the view (the placeholder's plain colour). */
    public static void a(ag image, ImageView view) {
        if (image != null && view != null) view.setImageDrawable(new ColorDrawable(image.color));
    }
}
