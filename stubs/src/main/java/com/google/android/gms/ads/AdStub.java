// Stand-in for the Google Mobile Ads SDK's full-screen ad screen: the placeholder shown in place
// of an ad; a plain placeholder, not the real service.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.AdStubDialog;

import java.lang.ref.WeakReference;

/**
 * A full-screen framework Dialog showing "Ad" and a "Close" button; the button dismisses it and
 * any dismissal runs onClose once. Since interstitials get the application context, the dialog is
 * put on the last resumed activity when one is known.
 */
final class AdStub {
    static final String TAG = "AdStub";

    private static WeakReference<Application> watched = new WeakReference<>(null);
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private AdStub() {
    }

    static synchronized void watchActivities(Context context) {
        if (context instanceof Activity) resumed = new WeakReference<>((Activity) context);
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || watched.get() == app) return;
        // A new Application (e.g. one per test) starts a fresh watch.
        watched = new WeakReference<>((Application) app);
        if (!(context instanceof Activity)) resumed = new WeakReference<>(null);
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (resumed.get() == a) resumed = new WeakReference<>(null);
            }
        });
    }

    static void show(Context context, final Runnable onClick, final Runnable onClose) {
        Activity activity = resumed.get();
        Context host = (activity != null && !activity.isFinishing()) ? activity : context;
        try {
            AdStubDialog.show(host, onClick, false, onClose);
        } catch (RuntimeException e) {
            // No window to show it in (e.g. no activity known): report it as closed at once.
            Log.w(TAG, "placeholder ad could not be shown: " + e);
            onClose.run();
        }
    }
}
