// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener; a plain
// placeholder, not the real service.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
