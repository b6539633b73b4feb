/*
 * Builds the ad request used for every AdMob load, with two fixed test device IDs added to the
 * builder.
 */
package com.selteno.firelauncher.advertising.admob;

import com.google.android.gms.ads.AdRequest;

public class AdmobUtils {

    public static AdRequest newReq() {
        return new AdRequest.Builder()
                .addTestDevice("2790DB40067E85A60C985340EB556AC1")
                .addTestDevice("6A6FC7E4301594A02CF36BB558EBD374")
                .build();
    }
}
