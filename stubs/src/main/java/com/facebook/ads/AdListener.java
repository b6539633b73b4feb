// Stand-in for the Facebook Audience Network SDK's AdListener; a plain placeholder, not the
// real service.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
