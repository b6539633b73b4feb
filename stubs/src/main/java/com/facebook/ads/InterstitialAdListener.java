// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener, under the shortened
// name the app calls; a plain placeholder, not the real service.
package com.facebook.ads;

public interface y extends i {
    void onInterstitialDisplayed(a_2 ad);

    void onInterstitialDismissed(a_2 ad);
}
