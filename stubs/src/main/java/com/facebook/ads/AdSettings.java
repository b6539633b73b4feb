// Stand-in for the Facebook Audience Network SDK's AdSettings; a plain placeholder, not the
// real service.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    private AdSettings() {
    }

    /** Adds a test device; the placeholder only logs it. */
    public static void addTestDevice(String deviceHash) {
        Log.i(AdStubDialog.TAG, "facebook: test device " + deviceHash);
    }
}
