/*
 * Posts the one-time reminder notification once the delay set in ZombieService has passed, unless
 * the zombieservicecanceled preference is set, and then stops the service either way. Posting
 * records notifyInstallServiceShown, so later starts skip the request.
 */
package com.selteno.firelauncher.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;

import java.util.TimerTask;

class InstallRequiredAppTask extends TimerTask {
    final ZombieService service;

    InstallRequiredAppTask(ZombieService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Read on the timer thread at run time, so an applyGo start that arrived during the delay
        // still suppresses the notification.
        ZombieService.isZombieCanceled = PreferenceManager.getDefaultSharedPreferences(ZombieService.context).getBoolean("zombieservicecanceled", false);

        if (!ZombieService.isZombieCanceled)
            showCustomizeYourInstalledApp();

        // Stops the service in both cases; because it is called inside run, it cancels this Timer
        // with this task as the last one to run.
        ZombieService.stopService();
    }

    private void showCustomizeYourInstalledApp() {
        String notificationTitle = service.getString(R.string.notification_text);
        String notificationText = service.getString(R.string.customize_title_also);

        final Intent launchIntent = new Intent(ZombieService.context, MainActivity.class);
        // Marks the MainActivity launch with the TimmyIntent or GoIntent key chosen in
        // startBackgroundWork.
        launchIntent.putExtra(service.intentExtra, true);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has the same request code,
        // so the new extra is delivered.
        final PendingIntent contentIntent = PendingIntent.getActivity(ZombieService.context, 2130837730, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Build notification
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(ZombieService.context)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        RemoteViews rv = new RemoteViews(ZombieService.context.getPackageName(), R.layout.notification_layout);
        rv.setImageViewResource(R.id.image, R.drawable.ic_stat_name);
        rv.setImageViewResource(R.id.flap, 2130837730);
        builder.setContent(rv);

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(2130837730, builder.build());

        // Saved after notify; onStartCommand reads it to skip any further Timmy and installGo
        // requests.
        PreferenceManager.getDefaultSharedPreferences(ZombieService.context).edit().putBoolean("notifyInstallServiceShown", true).apply();
    }

}
