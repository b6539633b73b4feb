/*
 * Robolectric tests of the periodic check in ActivateNotificationService. Each test seeds the
 * default shared preferences with the watch's start time and, in some tests, with flags for an
 * already shown notice or a return to the app. It then runs one CheckRequiredAppTask against the
 * created service. Finally it inspects the notifications held by the shadow manager and whether
 * the service stopped itself. When a notice appears, the test launches the activity that the
 * notice's PendingIntent carries, to follow the flow to its next screen.
 */
package com.selteno.firelauncher.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selteno.firelauncher.ActivateActivity;
import com.selteno.firelauncher.ApplyThemeTest;
import com.selteno.firelauncher.DownloadActivity;
import com.selteno.firelauncher.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivateNotificationServiceTest {
    /**
     * The default shared preferences belong to this application, so the values written here are
     * the ones the service reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    /**
     * Created in setUp; its get() is the service instance that is handed to the task and checked
     * for stopSelf.
     */
    private ServiceController<ActivateNotificationService> controller;

    @Before
    public void setUp() {
        // Written before the service is created, so a fresh start time is in place for every test
        // unless a test overwrites it.
        preferences.edit().putLong("startActivateNotification", System.currentTimeMillis()).commit();
        controller = Robolectric.buildService(ActivateNotificationService.class).create();
    }

    /** One check of the service's timer task. */
    private void check() {
        // Calling run() directly makes each test exactly one check, with no timer or scheduling
        // involved.
        new ActivateNotificationService.CheckRequiredAppTask(controller.get()).run();
    }

    private Intent openedBy(Notification notification) {
        // The saved Intent is what a tap would send, so a test can see which activity opens and
        // start that activity itself.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void installedLauncherGetsTheActivateNoticeWhichAppliesTheTheme() {
        // With the launcher installed, the notice appears on the first check even though the start
        // time is only now.
        ApplyThemeTest.installZeroLauncher();

        check();

        assertEquals(1, notifications.size());
        Intent open = openedBy(notifications.getAllNotifications().get(0));
        assertEquals(ActivateActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        // setup() takes the activity through create, start and resume with the notice's intent,
        // which stands in for a tap.
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class, open).setup().get();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("requiredAppIsInstalled", false));
    }

    @Test
    public void withoutTheLauncherAfterFiveMinutesTheInstallNoticeOpensTheStore() {
        // 301000 ms is 5 min 1 s ago, just past 300000 ms, so the timeout branch is reached.
        preferences.edit().putLong("startActivateNotification", System.currentTimeMillis() - 301000).commit();

        check();

        assertEquals(1, notifications.size());
        Intent open = openedBy(notifications.getAllNotifications().get(0));
        assertEquals(DownloadActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, open).setup().get();
        // DownloadActivity starts the store for a result; com.android.vending is the Play Store
        // package.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void withinFiveMinutesWithoutTheLauncherNothingIsShownAndTheWatchGoesOn() {
        // The start time is from setUp and nothing is installed, so this check falls inside the
        // five-minute window.
        check();

        assertEquals(0, notifications.size());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void eachNoticeIsShownOnce() {
        ApplyThemeTest.installZeroLauncher();
        // The notice counts as already shown, so nothing new is posted, but the watch still ends.
        preferences.edit().putBoolean("activateNotificationShown", true).commit();

        check();

        assertEquals(0, notifications.size());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void backInTheAppStopsTheWatchWithoutNotice() {
        ApplyThemeTest.installZeroLauncher();
        preferences.edit().putBoolean("activateNotificationBackInApp", true).commit();

        check();

        assertEquals(0, notifications.size());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // The default of true makes this pass only if the flag was explicitly stored as false; a
        // missing key would fail.
        assertFalse(preferences.getBoolean("activateNotificationBackInApp", true));
    }
}
