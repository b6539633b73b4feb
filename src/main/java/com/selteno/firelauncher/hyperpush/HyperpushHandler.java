/*
 * Runs a self-rearming cycle: setAlarmAfter schedules AlarmReceiver, whose broadcast makes a fresh
 * handler fetch the hyperpush list for this theme; the first list item is serialized to JSON into
 * a notification that opens ThemesActivity, and each outcome, success or failure, arms the next
 * alarm. Instances hold only the application context, so one is created per call.
 */
package com.selteno.firelauncher.hyperpush;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.api.NetService;
import com.selteno.firelauncher.api.response.HyperpushResponse;
import com.selteno.firelauncher.themes.ThemesActivity;
import com.selteno.firelauncher.util.BaseConstants;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Arms the hyperpush alarm. When it fires, the hyperpush list is fetched, its first item becomes a
 * notice that opens ThemesActivity, and the next alarm is armed from the list's frequency.
 */
public class HyperpushHandler {
    public static final String EXTRA_HYPERPUSH_ITEM = "hyperpush_item";
    static final int NOTIFICATION_ID = 7236;
    /**
     * In seconds, like every delay given to setAlarmAfter: 86400 seconds is one day.
     */
    static final long DEFAULT_FREQUENCY = 86400;
    private final Context context;

    private HyperpushHandler(Context context) {
        // The application context stays usable in the network callback after the calling receiver
        // or activity has gone.
        this.context = context.getApplicationContext();
    }

    public static HyperpushHandler getInst(Context context) {
        return new HyperpushHandler(context);
    }

    /**
     * One alarm at a time: arming again replaces the pending one.
     */
    public void setAlarmAfter(long seconds) {
        // The same request code and intent give the same PendingIntent each time, so
        // AlarmManager.set replaces any pending alarm; seconds * 1000 converts to milliseconds, so
        // 3600 fires an hour from now.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, alarm);
    }

    void fetchAndNotify() {
        NetService.getRestApi("cdn", context).getHyperpush(BaseConstants.THEME_ID, new Callback<HyperpushResponse>() {
            @Override
            public void success(HyperpushResponse response, Response r) {
                if (response.list != null && !response.list.isEmpty()) {
                    showNotification(new Gson().toJson(response.list.get(0)));
                }
                // Only the first item is shown; a frequency of 0 or below falls back to one day.
                setAlarmAfter(response.frequency > 0 ? response.frequency : DEFAULT_FREQUENCY);
            }

            @Override
            public void failure(RetrofitError error) {
                // Re-arming on failure keeps the cycle alive; without it one failed request would
                // end all later notices.
                setAlarmAfter(DEFAULT_FREQUENCY);
            }
        });
    }

    private void showNotification(String itemJson) {
        Intent intent = new Intent(context, ThemesActivity.class);
        intent.putExtra(EXTRA_HYPERPUSH_ITEM, itemJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT drops the previous PendingIntent so the new item's JSON extra is
        // delivered, and the fixed NOTIFICATION_ID makes a new notice replace the old one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.hyperpush_title))
                .setContentText(context.getString(R.string.hyperpush_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The alarm's receiver (declared in the manifest).
     */
    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getInst(context).fetchAndNotify();
        }
    }
}
