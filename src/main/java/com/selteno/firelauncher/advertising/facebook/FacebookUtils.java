/*
 * Passes a fixed string to AdSettings.addTestDevice; both Facebook wrappers call this first.
 */
package com.selteno.firelauncher.advertising.facebook;

import com.facebook.ads.AdSettings;

public class FacebookUtils {

    public static void setup() {
        AdSettings.addTestDevice("3ddf1b42ad14c91fb77dea299e5e4b53");
    }
}
