/*
 * Runs a timer-driven background check that decides whether to prompt the user to activate a theme
 * or to install the required app, and then stops itself. onCreate stores the service in the static
 * context and starts a timer whose task, on a background thread, reads preference flags and
 * ApplyUtils checks through that context. stopService reaches the same static timer and context to
 * cancel the timer and stop the service. Preference flags keep each of the two notifications from
 * being shown more than once. The five minute limit is measured from a stored
 * startActivateNotification timestamp; if none was stored, the default of 0 makes the limit count
 * as passed on the first tick.
 */
package com.selteno.firelauncher.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.selteno.firelauncher.ActivateActivity;
import com.selteno.firelauncher.DownloadActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.util.ApplyUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically checks whether the required app is installed and the theme is activated,
 * notifies the user accordingly, and stops itself once done or after running over 5 minutes.
 */

public class ActivateNotificationService extends Service{
	/**
	 * Refreshed from ApplyUtils on every tick and read only in the out-of-time check.
	 */
	protected String packageName = null;
	
	/**
	 * The first check runs 30 s after creation and then every 10 s, and the service gives up after
	 * 5 minutes (300000 ms).
	 */
	public static final long REPEAT_INTERVAL_MILLIS = 10000;
	public static final long DELAY_MILLIS = 30000;
	public static final long OUT_OF_TIME_MILLIS = 300000;
	/**
	 * Static so that the static stopService and the nested task can reach the running service; it
	 * is set in onCreate before the timer starts.
	 */
	static Context context;
	private static Timer timer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		context=this;
		startService();
	}
	
	protected void startService() {
		timer = new Timer();
		// A java.util.Timer runs the task on its own background thread, not on the main thread.
		timer.scheduleAtFixedRate(new CheckRequiredAppTask(this), DELAY_MILLIS, REPEAT_INTERVAL_MILLIS);
	}
	
	protected static void stopService() {
		// purge drops cancelled tasks and cancel ends the timer thread; when called from the
		// task's own run, the current run finishes first, then stopSelf ends the service.
		timer.purge();
		timer.cancel();
		
		((Service)context).stopSelf();
	}

	public static class CheckRequiredAppTask extends TimerTask {
		final ActivateNotificationService service;

		protected CheckRequiredAppTask(ActivateNotificationService activateNotificationService) {
			this.service = activateNotificationService;
		}

		/**
		 * The checks run in priority order. A return-to-app flag or an activated theme stops the
		 * service at once. Otherwise an installed required app leads to the activate notification,
		 * shown once, and a stop. Past the time limit, the install notification is shown once
		 * unless the app is present.
		 */
		@Override
		public void run() {
			
			service.packageName = ApplyUtils.getPackageName();
			
			if (isBackInApp()) {
				ActivateNotificationService.stopService();
			} else if (isThemeActivated()) {
				ActivateNotificationService.stopService();
			} else {
				if (isRequiredAppInstalled()) {
					if (!PreferenceManager.getDefaultSharedPreferences(context)
							.getBoolean("activateNotificationShown", false)) {
						showActivateNotification();
					}
					ActivateNotificationService.stopService();
				}
				if (isOutOfTime()){
					// Nothing is shown when the required app or the ApplyUtils package is
					// installed, or when the install notification was already shown; the service
					// stops in each of these cases.
					if (isRequiredAppInstalled() || ApplyUtils.isPackageInstalled(context, service.packageName)){
					} else if (PreferenceManager.getDefaultSharedPreferences(context)
							.getBoolean("activateGoNotificationShown", false)) {
					} else {
						showInstallRequiredAppNotification();
					}
					ActivateNotificationService.stopService();
				}
			}
			
		}
		
		protected void showInstallRequiredAppNotification() {
			showNotification(
					service.getString(R.string.AM_alert_title_install_go_app), 
					service.getString(R.string.AM_alert_message_not_installed), 
					new Intent(context, DownloadActivity.class), 
					R.drawable.ic_install);
			// run reads this flag, so the install notification is not repeated on later ticks or
			// runs.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("activateGoNotificationShown", true).commit();
		}

		protected void showActivateNotification() {
			showNotification(
					service.getString(R.string.AM_alert_title_installed_go_app), 
					service.getString(R.string.AM_alert_message_activate_theme), 
					new Intent(context, ActivateActivity.class), 
					R.drawable.ic_check);
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("activateNotificationShown", true).commit();
		}

		protected void showNotification(String title, String message, Intent targetIntent, Integer icon) {
			// The icon resource id is used as both the PendingIntent request code and the
			// notification id, so each kind of notification keeps its own slot and replaces its
			// own earlier copy.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, icon, targetIntent, Intent.FLAG_ACTIVITY_CLEAR_TASK);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(title)
					.setContentText(message)
					.setContentIntent(pendingIntent)
					.setAutoCancel(true);
			
			// The custom RemoteViews content always shows ic_notification as the large image and
			// the passed icon as the app image.
			RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notificiation_layout);
			expandedView.setImageViewResource(R.id.imageViewBigImage, R.drawable.ic_notification);
			expandedView.setImageViewResource(R.id.imageViewAppImage, icon);
			builder.setContent(expandedView);
			
		    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(icon, builder.build());
		}

		protected boolean isThemeActivated() {
			return ApplyUtils.isThemeActivated(ActivateNotificationService.context);
		}

		protected boolean isRequiredAppInstalled() {
			return ApplyUtils.isRequiredAppInstalled(ActivateNotificationService.context);
		}

		protected boolean isBackInApp() {
			// Reads the flag and then clears it, so a set flag stops the service on only one tick.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context);
			boolean result = preferences.getBoolean("activateNotificationBackInApp", false);
			preferences.edit().putBoolean("activateNotificationBackInApp", false).commit();
			return result;
		}

		protected boolean isOutOfTime() {
			// True once more than 300000 ms have passed since the stored start; for example, with
			// a start of 1,000,000 ms, a tick at 1,300,001 ms is out of time.
			return OUT_OF_TIME_MILLIS < System.currentTimeMillis() 
					- PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context).getLong("startActivateNotification", 0);
		}
	}
}
