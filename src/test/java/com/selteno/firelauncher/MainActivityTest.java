/*
 * Robolectric tests of startup, settings loading and the main pager, plus helpers the other test
 * classes use to start the app. launch builds MainActivity from an intent and waits, with
 * TestServer.waitFor, until the container holds the main fragment and the loading dialog is gone.
 * mainFragment returns that fragment, or null while another one is shown. launchWithServerDown
 * points the settings server at a closed port for one launch and restores it afterwards.
 */
package com.selteno.firelauncher;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;



import com.selteno.firelauncher.fragments.ApplyThemePage;
import com.selteno.firelauncher.fragments.BaseMainFragment;
import com.selteno.firelauncher.fragments.WelcomePage;
import com.selteno.firelauncher.util.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Uses the package manager's launch intent for the app, the same intent a home screen would
     * use.
     */
    public static MainActivity launch() throws InterruptedException {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selteno.firelauncher"));
    }

    public static MainActivity launch(Intent intent) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MainActivity activity = controller.get();
        // Both conditions must hold, so callers always get an activity past its loading screen
        // with the pager in place.
        TestServer.waitFor(() -> mainFragment(activity) != null && !activity.loadingScreenDialog.isShowing());
        return activity;
    }

    public static BaseMainFragment mainFragment(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null rather than failing the cast, so launch can keep polling while another
        // fragment is shown.
        return fragment instanceof BaseMainFragment ? (BaseMainFragment) fragment : null;
    }

    /** Starts MainActivity with its server settings unreachable. */
    public static MainActivity launchWithServerDown() throws Exception {
        // The finally block points the app back at the running server even if launch throws, so
        // later launches reach it.
        TestServer.setDown(true);
        try {
            return launch();
        } finally {
            TestServer.setDown(false);
        }
    }

    @Test
    public void startKeepsServerSettingsAndShowsThePager() throws Exception {
        MainActivity activity = launch();

        // Settings fetched from the server are kept in settings_json and parsed into
        // getServerResponse().
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("settings_json", "").contains("Free stickers"));
        assertEquals("Free stickers", activity.getServerResponse().buttons.get(0).label);
        BaseMainFragment main = mainFragment(activity);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.pages.get(0) instanceof WelcomePage);
        assertTrue(main.pages.get(main.pages.size() - 1) instanceof ApplyThemePage);
        assertFalse(activity.loadingScreenDialog.isShowing());
    }

    @Test
    public void withoutServerTheStoredSettingsAreUsed() throws Exception {
        // Stored settings whose first button is labelled "Stored"; with the server down, the app
        // must fall back to them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("settings_json", "{\"buttons\": [{\"label\": \"Stored\"}], \"advertising\": {\"providers\": [], \"interstitials_on\": []}}").commit();

        MainActivity activity = launchWithServerDown();

        assertEquals("Stored", activity.getServerResponse().buttons.get(0).label);
    }

    @Test
    public void withoutServerOrStoredSettingsTheDefaultsAreUsed() throws Exception {
        // With neither server nor stored settings, the defaults apply: "mobilecore" preferred for
        // the "open" interstitial, the more-themes button on, and the pager still built.
        MainActivity activity = launchWithServerDown();

        assertEquals("mobilecore", Global.getInterstitialOnObject("open").preferred);
        assertTrue(activity.getServerResponse().moreThemesButton);
        assertTrue(mainFragment(activity) != null);
    }

    @Test
    public void pagerShowsTitlesIndicatorAndHandAndBackStepsBack() throws Exception {
        MainActivity activity = launch();
        BaseMainFragment main = mainFragment(activity);

        assertEquals("Welcome", activity.getTitle());
        // The indicator has one child per page.
        assertEquals(main.pages.size(), main.awesomeIndicator.getChildCount());

        // Index getCount() is clamped to the last page, size - 1, whose title is the activate
        // string.
        main.viewPager.setCurrentItem(main.viewPagerAdapter.getCount());
        assertEquals(main.pages.size() - 1, main.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.activate), activity.getTitle());

        // Back moves one page back instead of leaving; the title returns to "Welcome" and the
        // moving hand shows.
        activity.onBackPressed();
        assertEquals(main.pages.size() - 2, main.viewPager.getCurrentItem());
        assertEquals("Welcome", activity.getTitle());
        assertEquals(View.VISIBLE, main.getView().findViewById(R.id.movingHand).getVisibility());
    }

    @Test
    public void backOnFirstPageAsksBeforeExitWhileTheThemeIsNotApplied() throws Exception {
        MainActivity activity = launch();

        // On the first page, with isThemeApplied unset, back shows an alert and the activity keeps
        // running.
        activity.onBackPressed();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnFirstPageClosesOnceTheThemeIsApplied() throws Exception {
        MainActivity activity = launch();
        // With isThemeApplied set, back on the first page finishes the activity.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isThemeApplied", true).commit();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
