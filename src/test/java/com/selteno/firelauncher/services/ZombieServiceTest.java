/*
 * Robolectric tests of ZombieService. Each test starts the service with an intent that carries one
 * boolean extra (Timmy, installGo or applyGo). It then polls through TestServer until the service
 * has applied its fetched settings or has stopped itself. The Timmy and installGo tests then run
 * an InstallRequiredAppTask by hand and check the posted notice. The applyGo tests check stored
 * preferences and the next alarm in AlarmManager, once with the local server up and once forced
 * down.
 */
package com.selteno.firelauncher.services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.MainActivityTest;
import com.selteno.firelauncher.TestServer;
import com.selteno.firelauncher.util.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZombieServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    /**
     * Read by nextAlarmInSeconds to find the trigger time the service scheduled.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the service's requests have a server to reach.
        TestServer.start();
    }

    private ZombieService start(String extra) {
        Intent intent = new Intent(app, ZombieService.class).putExtra(extra, true);
        // startCommand(0, 1) delivers the intent to onStartCommand with flags 0 and startId 1;
        // get() returns the live service so tests can poll its fields.
        return Robolectric.buildService(ZombieService.class, intent).create().startCommand(0, 1).get();
    }

    /** Seconds from now until the next alarm. */
    private long nextAlarmInSeconds() {
        // Rounding absorbs the milliseconds that pass between scheduling and reading; for example,
        // a trigger 599870 ms ahead gives 599.87, which rounds to 600.
        return Math.round((alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) / 1000.0);
    }

    @Test
    public void timmyFetchesSettingsThenPostsTheCustomizeNoticeThatOpensMainActivity() throws Exception {
        ZombieService service = start("Timmy");
        // timeToStart reaching 30 is taken as the sign that the fetched settings have been
        // applied.
        TestServer.waitFor(() -> service.timeToStart == 30);
        assertTrue(Global.getDynamicButton() != null);

        new InstallRequiredAppTask(service).run();

        assertEquals(1, notifications.size());
        Intent open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The TimmyIntent extra marks where the tap came from; launching MainActivity with this
        // intent should log the matching analytics event.
        assertTrue(open.getBooleanExtra("TimmyIntent", false));
        assertTrue(shadowOf(service).isStoppedBySelf());

        MainActivityTest.launch(open);
        // ShadowLog captures Log output, so the event name is searched among the messages logged
        // under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("Click_Zombie_Installed_App_Timmy")));
    }

    @Test
    public void customizeNoticeIsSkippedOnceShownOrCancelled() throws Exception {
        ZombieService service = start("installGo");
        TestServer.waitFor(() -> service.timeToStart == 30);
        // The cancel flag is set after the service started but before the task runs, so the task
        // posts nothing.
        preferences.edit().putBoolean("zombieservicecanceled", true).commit();

        new InstallRequiredAppTask(service).run();
        assertEquals(0, notifications.size());

        preferences.edit().putBoolean("notifyInstallServiceShown", true).commit();
        // Once notifyInstallServiceShown is stored, a new start makes no request and leaves
        // intentExtra null.
        ZombieService again = start("Timmy");
        assertEquals("no request, so no key", null, again.intentExtra);
    }

    @Test
    public void applyGoKeepsTheSettingsAndArmsTheHyperpushAlarm() throws Exception {
        ZombieService service = start("applyGo");

        // The applyGo path ends with stopSelf, so the test waits for that.
        TestServer.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, preferences.getInt("zombieeffect", 0));
        assertTrue(preferences.getBoolean("zombieservicecanceled", false));
        // 600 s comes from the served settings, compared with 120 s when the defaults are used.
        assertEquals(600, nextAlarmInSeconds());
    }

    @Test
    public void applyGoWithoutServerFallsBackToDefaultsAndTheDefaultAlarmPeriod() throws Exception {
        TestServer.setDown(true);
        // The finally block brings the server back even if the wait fails, so it is never left
        // down.
        try {
            ZombieService service = start("applyGo");
            TestServer.waitFor(() -> shadowOf(service).isStoppedBySelf());
        } finally {
            TestServer.setDown(false);
        }

        // Without a server, zombieeffect is not set to 1, but a default hyperpush_click_theme
        // entry is still present and the alarm uses 120 s.
        assertEquals(0, preferences.getInt("zombieeffect", 0));
        assertTrue(Global.getInterstitialOnObject("hyperpush_click_theme") != null);
        assertEquals(120, nextAlarmInSeconds());
    }
}
