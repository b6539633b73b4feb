// Stand-in for the Facebook Audience Network SDK's NativeAd.Image, under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.facebook.ads;

/** A placeholder image: just a plain colour. */
public class ag {
    final int color;

    public ag(int color) {
        this.color = color;
    }
}
