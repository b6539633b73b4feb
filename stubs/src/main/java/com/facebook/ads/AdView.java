// Stand-in for the Facebook Audience Network SDK's AdView (banner), under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain frame showing "Ad"; a() answers "loaded" on the main looper. */
public class m extends FrameLayout implements a_2 {
    private final String placement;
    private i listener;
    private boolean destroyed;

    public m(Context context, String placement, l size) {
        super(context);
        this.placement = placement;
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": created, size " + size);
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    /** Load. */
    public void a() {
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": load");
        new Handler(Looper.getMainLooper()).post(() -> {
            i l = listener;
            if (!destroyed && l != null) l.onAdLoaded(this);
        });
    }

    /** Destroy. */
    public void b() {
        Log.i(AdStubDialog.TAG, "facebook banner " + placement + ": destroy");
        destroyed = true;
    }
}
