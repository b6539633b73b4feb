// Stand-in for the Supersonic mediation SDK's SupersonicFactory, under the name the app calls; a
// plain placeholder, not the real service.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
    private static Supersonic instance;

    private SupersonicFactory() {
    }

    /** The one shared instance. */
    public static synchronized Supersonic getInstance() {
        if (instance == null) instance = new PlaceholderSupersonic();
        return instance;
    }
}
