// Stand-in for the Google Analytics SDK's Tracker; a plain placeholder, not the real service.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** "Sends" a hit by logging it under the tag "Analytics", with the current screen name added. */
public class Tracker {
    static final String TAG = "Analytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name for later hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
        Log.i(TAG, "screen " + screenName);
    }

    /** Sends the hit. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>(hit);
        if (screenName != null && !sent.containsKey("screen")) sent.put("screen", screenName);
        Log.i(TAG, "hit " + sent + " tid=" + trackingId);
    }
}
