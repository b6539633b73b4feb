// Stand-in for the Facebook Audience Network SDK's NativeAd.MediaCacheFlag, under the shortened
// name the app calls; a plain placeholder, not the real service.
package com.facebook.ads;

public class ah {
    /** Cache everything. */
    public static final ah e = new ah("ALL");

    private final String name;

    private ah(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
