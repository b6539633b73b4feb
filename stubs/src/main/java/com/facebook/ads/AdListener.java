// Stand-in for the Facebook Audience Network SDK's AdListener, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

public interface i {
    void onError(a_2 ad, h error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);
}
