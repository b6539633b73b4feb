// Stand-in for the Facebook Audience Network SDK's AdSettings, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

import android.util.Log;

public class k {
    private k() {
    }

    /** Adds a test device; the placeholder only logs it. */
    public static void a(String deviceHash) {
        Log.i(AdStubDialog.TAG, "facebook: test device " + deviceHash);
    }
}
