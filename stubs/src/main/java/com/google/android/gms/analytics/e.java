// Stand-in for the Google Analytics SDK's GoogleAnalytics, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.google.android.gms.analytics;

import android.content.Context;

public class e {
    private static e instance;

    private e() {
    }

    /** The shared instance. */
    public static synchronized e a(Context context) {
        if (instance == null) instance = new e();
        return instance;
    }

    /** A new tracker for the tracking id. */
    public l a(String trackingId) {
        return new l(trackingId);
    }
}
