/*
 * Passes a fixed string to k.a; both Facebook wrappers call this first.
 */
package com.selteno.firelauncher.advertising.facebook;

import com.facebook.ads.k;

public class FacebookUtils {

    public static void setup() {
        k.a("3ddf1b42ad14c91fb77dea299e5e4b53");
    }
}
