// Stand-in for the support library's LocalBroadcastManager: broadcasts that stay inside the app
// process, delivered on the main thread.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastManager {

    private static final Object LOCK = new Object();
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Registration> mRegistrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;
        volatile boolean removed;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private LocalBroadcastManager(Context appContext) {
        mAppContext = appContext;
    }

    /** The one instance of this process. */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                Context app = context.getApplicationContext();
                sInstance = new LocalBroadcastManager(app != null ? app : context);
            }
            return sInstance;
        }
    }

    /** Registers a receiver for intents that match the filter. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mRegistrations) {
            mRegistrations.add(new Registration(receiver, filter));
        }
    }

    /** Unregisters every registration of the receiver. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mRegistrations) {
            for (int i = mRegistrations.size() - 1; i >= 0; i--) {
                Registration r = mRegistrations.get(i);
                if (r.receiver == receiver) {
                    r.removed = true;
                    mRegistrations.remove(i);
                }
            }
        }
    }

    /**
     * Sends the intent to each matching receiver, posted to the main thread. Returns true when
     * at least one receiver matched.
     */
    public boolean sendBroadcast(final Intent intent) {
        ArrayList<Registration> targets = new ArrayList<>();
        synchronized (mRegistrations) {
            for (Registration r : mRegistrations) {
                int match = r.filter.match(intent.getAction(), intent.getType(), intent.getScheme(),
                        intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) {
                    targets.add(r);
                }
            }
        }
        for (final Registration r : targets) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when unregistered between sending and delivery.
                    if (!r.removed) {
                        r.receiver.onReceive(mAppContext, intent);
                    }
                }
            });
        }
        return !targets.isEmpty();
    }
}
