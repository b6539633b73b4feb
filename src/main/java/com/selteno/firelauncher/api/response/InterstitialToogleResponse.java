/*
 * Holds one named interstitial switch with a preferred string and an enabled flag.
 */
package com.selteno.firelauncher.api.response;

public class InterstitialToogleResponse {

    public String name;

    public String preferred;

    public boolean enabled;
}
