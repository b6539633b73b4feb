/*
 * Robolectric tests of work that runs outside the main screen: the hyperpush alarm and its notice,
 * the receiver that reacts when a sibling theme is installed, the one-time real-time request, and
 * the battery booster's receiver switch. The fields hold shadows of the alarm and notification
 * services, which tests read to see scheduled alarms and posted notices. realTimeRequests counts
 * "/realtime" in the local server's events log; that log accumulates over the whole run because
 * TestServer starts the server only once, so tests compare counts before and after.
 */
package com.selteno.firelauncher;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.selteno.firelauncher.hyperpush.HyperpushHandler;
import com.selteno.firelauncher.model.BatteryBoosterStatus;
import com.selteno.firelauncher.themes.ThemesActivity;
import com.selteno.firelauncher.util.BatteryBoosterReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * split with limit -1 gives one piece more than the number of matches: a body with two
     * "/realtime" entries splits into three pieces, so 3 - 1 = 2.
     */
    private long realTimeRequests() throws Exception {
        return TestServer.get("events").split("/realtime", -1).length - 1;
    }

    @Test
    public void hyperpushAlarmLeadsToANoticeWhoseThemesOpenInTheStoreWithAnInterstitial() throws Exception {
        // Stored settings turn on an interstitial for hyperpush_click_theme; commit writes them at
        // once, before the handler reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("settings_json",
                "{\"advertising\": {\"providers\": [{\"name\": \"admob\", \"priority\": {\"start\": 1, \"change\": 1}}],"
                        + " \"interstitials_on\": [{\"name\": \"hyperpush_click_theme\", \"enabled\": true}]}}").commit();
        HyperpushHandler.getInst(app).setAlarmAfter(60);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // triggerAtTime is in milliseconds; dividing by 1000.0 and rounding absorbs the few
        // milliseconds spent between scheduling and this line, giving 60.
        assertEquals(60, Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 1000.0));

        // Sending the alarm's PendingIntent fires it; the handler then posts the notice and
        // schedules the next alarm 43200 seconds ahead.
        alarm.operation.send();
        TestServer.waitFor(() -> notifications.size() == 1);
        assertEquals(43200, Math.round((alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) / 1000.0));

        // The intent saved in the notice's content PendingIntent is what opens ThemesActivity.
        Intent open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, open).setup().get();
        ViewGroup list = (ViewGroup) themes.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        // A condition that is always true makes waitFor idle the main looper once, running pending
        // work before the click.
        TestServer.waitFor(() -> true);
        // With no activity able to handle market links, the card opens the https Play Store page.
        list.getChildAt(0).findViewById(R.id.theme_card).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.selteno.icelauncher",
                shadowOf(themes).getNextStartedActivity().getData().toString());

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Once a store activity accepts VIEW links with the market scheme, the same card opens a
        // market link instead and an interstitial is shown, as the AdStub log line confirms.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        list.getChildAt(0).findViewById(R.id.theme_card).performClick();
        assertEquals("market://details?id=com.selteno.icelauncher", shadowOf(themes).getNextStartedActivity().getData().toString());
        assertTrue(ShadowLog.getLogsForTag("AdStub").stream().anyMatch(l -> l.msg.endsWith(": show")));
    }

    @Test
    public void siblingThemeInstalledStartsItsZombieService() {
        // Installing a sibling theme package matches exactly one registered receiver, which the
        // test calls directly.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.zeroteam.zerolauncher.theme.ice"));
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());

        receivers.get(0).onReceive(app, added);

        // The receiver starts that package's own ZombieService with the Timmy extra set.
        Intent zombie = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName("com.zeroteam.zerolauncher.theme.ice", "com.zeroteam.zerolauncher.theme.ice.services.ZombieService"),
                zombie.getComponent());
        assertTrue(zombie.getBooleanExtra("Timmy", false));
    }

    @Test
    public void realTimeRequestIsSentOnlyUntilTheHarvesterTakesIt() throws Exception {
        long before = realTimeRequests();
        MainActivityTest.launch();
        // The app sets real_time_request once the request has been made, so the count must rise by
        // exactly one.
        TestServer.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("real_time_request", false));
        assertEquals(before + 1, realTimeRequests());

        MainActivityTest.launch();
        // The sleep gives a second request time to reach the server; the unchanged count shows
        // none is sent.
        Thread.sleep(300);
        assertEquals(before + 1, realTimeRequests());
    }

    @Test
    public void batteryBoosterSwitchesItsReceiver() {
        ComponentName booster = new ComponentName(app, BatteryBoosterReceiver.class);

        // Turning the booster on or off enables or disables the BatteryBoosterReceiver component.
        BatteryBoosterStatus.getInstance(app).setBoosterStatus(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(booster));

        BatteryBoosterStatus.getInstance(app).setBoosterStatus(false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(booster));
    }
}
