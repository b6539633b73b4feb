/*
 * Wraps one Google Analytics Tracker behind a lazily created singleton. setContext must run before
 * any send call, because mTracker stays null until then. Calling setContext again replaces the
 * tracker with a new one.
 */
package com.selteno.firelauncher.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * This class helper class for google analytics
 */

public class AnalyticsUtil {

    private static AnalyticsUtil instance = null;
    private Tracker mTracker;

    private AnalyticsUtil() {

    }

    public void setContext(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        mTracker = analytics.newTracker(BaseConstants.GOOGLE_ANALYTICS_ID);
    }

    public void sendEvent(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    public void sendTimeEvent(String category, long time) {
        // Only the category and the value are set, so the timing hit has no variable name or
        // label; this builder takes the value in milliseconds.
        mTracker.send(new HitBuilders.TimingBuilder().setCategory(category).setValue(time).build());
    }

    public void sendScreen(String screenName) {
        // The screen name stays set on the tracker, so later event hits from the same tracker
        // carry it too.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * synchronized keeps two threads from creating two instances; the tracker inside is not
     * guarded by it.
     */
    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

}
