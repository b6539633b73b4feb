package com.selteno.firelauncher.util;

import android.content.Context;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.l;

/**
 * This class helper class for google analytics
 */

public class AnalyticsUtil {

    /**
     * Created lazily on the first getInstance call and never reset afterwards.
     */
    private static AnalyticsUtil instance = null;
    private l mTracker;

    private AnalyticsUtil() {

    }

    /**
     * Must be called before any send method. Until then mTracker is null and sending throws
     * NullPointerException. A later call replaces the tracker.
     */
    public void setContext(Context context) {
        e analytics = e.a(context);
        mTracker = analytics.a(BaseConstants.GOOGLE_ANALYTICS_ID);
    }

    public void sendEvent(String category, String action, String label) {
        mTracker.a(new g().a(category).b(action).c(label).a());
    }

    public void sendTimeEvent(String category, long time) {
        mTracker.a(new j().a(category).a(time).a());
    }

    public void sendScreen(String screenName) {
        mTracker.a(screenName);
        mTracker.a(new i().a());
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

}
