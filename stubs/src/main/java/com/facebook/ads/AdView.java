// Stand-in for the Facebook Audience Network SDK's AdView (banner); a plain placeholder, not the
// real service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain frame showing "Ad"; loadAd() answers "loaded" on the main looper. */
public class AdView extends FrameLayout implements Ad {
    private final String placement;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placement, AdSize size) {
        super(context);
        this.placement = placement;
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": created, size " + size);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": load");
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            if (!destroyed && l != null) l.onAdLoaded(this);
        });
    }

    public void destroy() {
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": destroy");
        destroyed = true;
    }
}
