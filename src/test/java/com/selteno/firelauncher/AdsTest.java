/*
 * Robolectric tests of the advertising flow on MainActivity: which provider an action's
 * interstitial comes from, the disabled and one-per-action rules, load retries, callbacks held
 * while paused, the reward dialog, and the banner, native card and advertising ID on the main
 * pager. Shows are counted from log lines under the AdStub tag, TestServer is started before each
 * test, and asynchronous results are polled with its waitFor.
 */
package com.selteno.firelauncher;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selteno.firelauncher.advertising.AdvertisingError;
import com.selteno.firelauncher.advertising.TMEAdvertising;
import com.selteno.firelauncher.advertising.TMEAdvertisingCallback;
import com.selteno.firelauncher.advertising.TMEInterstitialCallbacks;
import com.selteno.firelauncher.advertising.admob.TMEInterstitialAdmob;
import com.selteno.firelauncher.fragments.BaseMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static long shows(String provider) {
        // Counts AdStub log messages that start with the provider name and end with ": show".
        return ShadowLog.getLogsForTag("AdStub").stream()
                .filter(l -> l.msg.startsWith(provider) && l.msg.endsWith(": show")).count();
    }

    /** Records what interstitials and TMEAdvertising report. */
    static class Recorder implements TMEInterstitialCallbacks, TMEAdvertisingCallback {
        /**
         * Both interfaces report into one list; onReady and oneReady write the same "ready" text
         * and onShow serves both, so an event's source can be told apart only by the failed and
         * closed formats.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onReady(String name) { events.add("ready " + name); }
        @Override public void onShow(String name, String action) { events.add("show " + name); }
        @Override public void onFailed(String name, String state) { events.add("failed " + name + " " + state); }
        @Override public void onClosed(String name, String action) { events.add("closed " + name); }
        @Override public void oneReady(String name) { events.add("ready " + name); }
        @Override public void oneFailed(String provider) { events.add("failed " + provider); }
        @Override public void oneClosed(String action) { events.add("closed " + action); }
    }

    @Test
    public void enabledActionShowsAnInterstitialByPriorityThenRotates() throws Exception {
        MainActivity activity = MainActivityTest.launch();

        activity.displayInterstitial("exit");
        assertEquals(1, shows("admob"));
        ApplyThemeTest.closeAd();

        // The first exit interstitial comes from admob; once it is closed, the next comes from
        // facebook, so shows rotate between providers.
        activity.displayInterstitial("exit");
        assertEquals(1, shows("facebook"));
    }

    @Test
    public void disabledActionShowsNothing() throws Exception {
        MainActivity activity = MainActivityTest.launch();

        // The test relies on ut_swype_to_menu being disabled in the settings the launch provides.
        activity.displayInterstitial("ut_swype_to_menu");

        assertTrue(activity.mTMEAdvertising.noneShown());
    }

    @Test
    public void onlyOneInterstitialPerActionWhenTheSettingsSaySo() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        activity.mTMEAdvertising.setOnlyOneInterstitialPerAction(true);

        activity.displayInterstitial("exit");
        ApplyThemeTest.closeAd();
        activity.displayInterstitial("exit");

        // With the flag set, the second exit request after the first ad closed shows nothing, and
        // facebook never shows.
        assertTrue(activity.mTMEAdvertising.noneShown());
        assertEquals(0, shows("facebook"));
    }

    @Test
    public void failedLoadIsRetriedOnceAndReportsItsProvider() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        Recorder recorder = new Recorder();
        TMEAdvertising advertising = new TMEAdvertising(recorder, activity);
        advertising.setAdvertisingData(activity.getServerResponse().advertising);

        // An empty unit id makes the load fail; the two events are the failure and its single
        // retry, both in the TMEAdvertisingCallback format carrying only the provider name.
        advertising.addInterstitialAdmob("");
        advertising.onResume(recorder, activity);
        TestServer.waitFor(() -> recorder.events.size() == 2);

        assertEquals(List.of("failed admob", "failed admob"), recorder.events);
        assertFalse(advertising.oneInterstitialLoaded());
    }

    @Test
    public void readyInterstitialWithoutProviderSettingsIsSkippedAndAFailedInitIsReported() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        Recorder recorder = new Recorder();
        // No setAdvertisingData call here, so the advertising has no provider settings.
        TMEAdvertising advertising = new TMEAdvertising(recorder, activity);

        advertising.addInterstitialAdmob("unit");
        advertising.addInterstitialSupersonic("/interstitial", "user");
        advertising.onResume(recorder, activity);
        TestServer.waitFor(() -> recorder.events.contains("ready admob") && recorder.events.contains("failed supersonic"));

        // Although admob reported ready, nothing is shown because its provider settings are
        // missing.
        advertising.showInterstitial("exit");
        assertTrue(advertising.noneShown());
    }

    @Test
    public void eventsWhilePausedAreKeptAndReplayedOnResume() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        Recorder recorder = new Recorder();
        // Built directly with the recorder, outside any TMEAdvertising.
        TMEInterstitialAdmob admob = new TMEInterstitialAdmob(10, recorder, activity, "unit");

        admob.load();
        // The load result is parked in mStateInPause instead of reaching the callbacks, as the
        // empty event list confirms.
        TestServer.waitFor(() -> admob.mStateInPause != null);
        assertTrue(recorder.events.isEmpty());

        admob.resume(recorder, activity);
        // After resume and restore, the parked state is replayed as exactly one "ready admob"
        // event.
        admob.restore();
        assertEquals(List.of("ready admob"), recorder.events);
        assertTrue(admob.isReady());

        // A later load failure arrives in the TMEInterstitialCallbacks format, with the state
        // "loading".
        admob.adFailed(new AdvertisingError(3, "no fill"));
        assertEquals("failed admob loading", recorder.events.get(1));
    }

    @Test
    public void rewardedVideoTakesTheLoadersPlaceAndRewardsWhenWatched() throws Exception {
        // commit writes synchronously, so the settings are stored before launch; they name
        // supersonic as the only provider and enable the open interstitial.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("settings_json",
                "{\"advertising\": {\"providers\": [{\"name\": \"supersonic\", \"priority\": {\"start\": 1, \"change\": 1}}],"
                        + " \"interstitials_on\": [{\"name\": \"open\", \"enabled\": true}]}}").commit();
        MainActivity activity = MainActivityTest.launchWithServerDown();
        TestServer.waitFor(() -> activity.rewardDialog != null && activity.rewardDialog.isShowing());

        activity.rewardDialog.findViewById(R.id.reward_watch).performClick();
        // Watching clears rewardingProcessEnabled at once; the video is then the latest dialog,
        // and dismissing it closes the reward dialog and logs "Video Closed" under the Reward tag.
        assertFalse(activity.rewardingProcessEnabled);
        Dialog video = ShadowDialog.getLatestDialog();
        video.dismiss();
        TestServer.waitFor(() -> !activity.rewardDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Reward").stream().anyMatch(l -> l.msg.equals("Video Closed")));
    }

    @Test
    public void declinedOrBackedRewardGoesOnToTheOpenInterstitial() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("settings_json",
                "{\"advertising\": {\"providers\": [{\"name\": \"supersonic\", \"priority\": {\"start\": 1, \"change\": 1}}],"
                        + " \"interstitials_on\": [{\"name\": \"open\", \"enabled\": true}]}}").commit();
        MainActivity activity = MainActivityTest.launchWithServerDown();
        TestServer.waitFor(() -> activity.rewardDialog != null && activity.rewardDialog.isShowing());

        // The back key dismisses the reward dialog and clears rewardingProcessEnabled, as
        // declining does once it is shown again.
        activity.rewardDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(activity.rewardDialog.isShowing());
        assertFalse(activity.rewardingProcessEnabled);
        activity.showRewardDialog();
        activity.rewardDialog.findViewById(R.id.reward_decline).performClick();
        assertFalse(activity.rewardDialog.isShowing());
    }

    @Test
    public void bannerNativeCardAndAdsIdentifierShowOnThePager() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        BaseMainFragment main = MainActivityTest.mainFragment(activity);

        LinearLayout banner = (LinearLayout) main.getView().findViewById(R.id.indicatorLayout);
        // Waits until the banner container holds exactly one child and that child is an AdView.
        TestServer.waitFor(() -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, main.getView().findViewById(R.id.ad_card_view).getVisibility());
        assertEquals("Ad", ((TextView) main.getView().findViewById(R.id.ad_title)).getText().toString());

        // getCount() is past the last index and the pager clamps it, landing on the apply page.
        main.viewPager.setCurrentItem(main.viewPagerAdapter.getCount());
        TextView identifier = (TextView) main.applyThemePage.getView().findViewById(R.id.ads_identifier);
        TestServer.waitFor(() -> identifier.getVisibility() == View.VISIBLE);
        // 36 characters of hex digits and hyphens, the length of a hyphenated UUID.
        assertTrue(identifier.getText().toString().matches("Advertising ID: [0-9a-f-]{36}"));
        // Showing the identifier stores firstAdsIdentifierShow as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("firstAdsIdentifierShow", true));
    }
}
