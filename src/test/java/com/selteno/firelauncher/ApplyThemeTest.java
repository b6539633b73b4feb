/*
 * Robolectric tests of the apply button and what follows it, with the required launcher installed,
 * missing, or installed while the app runs, and of the rate notice. installZeroLauncher makes
 * Robolectric's package manager report ApplyUtils.getPackageName() as installed. clickApply moves
 * to the last pager page and presses apply. closeAd dismisses the newest dialog and idles the
 * looper until it has closed. Each test reads what the app did through Robolectric shadows:
 * broadcasts, started services and activities, notifications and preferences.
 */
package com.selteno.firelauncher;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.selteno.firelauncher.fragments.BaseMainFragment;
import com.selteno.firelauncher.fragments.TopThemesListFragment;
import com.selteno.firelauncher.services.ActivateNotificationService;
import com.selteno.firelauncher.services.ZombieService;
import com.selteno.firelauncher.util.ApplyUtils;
import com.selteno.firelauncher.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {
    /**
     * The application context used to read broadcasts, started services, notifications and
     * preferences through its shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * A PackageInfo with only its package name is enough for the shadow package manager to list
     * the package; this method is public static so other test classes can use it.
     */
    public static void installZeroLauncher() {
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = ApplyUtils.getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
    }

    static void clickApply(MainActivity activity) {
        BaseMainFragment main = MainActivityTest.mainFragment(activity);
        // Same clamp as in ApplyPageTest: index getCount() lands on the last page, where the apply
        // button is.
        main.viewPager.setCurrentItem(main.viewPagerAdapter.getCount());
        main.applyThemePage.getView().findViewById(R.id.apply_button).performClick();
    }

    /** Closes the placeholder ad dialog that is showing. */
    static void closeAd() throws InterruptedException {
        // Takes the most recently shown dialog, so it must be called right after the click that
        // shows the ad.
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.dismiss();
        TestServer.waitFor(() -> !ad.isShowing());
    }

    @Test
    public void applyWithZeroLauncherSendsTheThemeThenShowsTopThemesAfterTheAd() throws Exception {
        installZeroLauncher();
        MainActivity activity = MainActivityTest.launch();

        clickApply(activity);

        // The last broadcast sent is the theme change: action ACTION_MYTHEME_PRE, type
        // CHANGE_THEME and this app's package name.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Constants.ACTION_MYTHEME_PRE, sent.getAction());
        assertEquals(Constants.CHANGE_THEME, sent.getIntExtra(Constants.ACTION_TYPE_STRING, 0));
        assertEquals(app.getPackageName(), sent.getStringExtra(Constants.PKGNAME_STRING));
        assertTrue(ApplyUtils.isThemeActivated(app));
        // Applying also posts exactly one notification and starts ZombieService with applyGo set.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
        Intent zombie = shadowOf(app).getNextStartedService();
        assertEquals(ZombieService.class.getName(), zombie.getComponent().getClassName());
        assertTrue(zombie.getBooleanExtra("applyGo", false));

        // The top themes list appears only after the ad closes.
        closeAd();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TopThemesListFragment);
    }

    @Test
    public void applyWithoutZeroLauncherOffersTheDownloadAndWatchesForTheInstall() throws Exception {
        // The launcher is not installed here, so apply shows a download popup instead.
        MainActivity activity = MainActivityTest.launch();

        clickApply(activity);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.download).performClick();

        // Download starts the Play Store package for a result with the launcher's market link,
        // starts ActivateNotificationService with installGo, and stores a positive
        // startActivateNotification value, while the theme stays inactive.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Uri.parse(ApplyUtils.getMarketULR4Pkg()), store.getData());
        assertEquals(ActivateNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("installGo", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("startActivateNotification", 0) > 0);
        assertTrue(!ApplyUtils.isThemeActivated(app));

        // Returning RESULT_CANCELED for the store intent acts like coming back without installing,
        // which sets activateNotificationBackInApp.
        shadowOf(activity).receiveResult(store, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("activateNotificationBackInApp", false));
    }

    @Test
    public void zeroLauncherInstalledWhileRunningRestartsAndAppliesTheTheme() throws Exception {
        // The app is launched before the install, so it starts without the launcher and only
        // learns of it from the ACTION_PACKAGE_ADDED broadcast.
        MainActivity activity = MainActivityTest.launch();
        installZeroLauncher();

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + ApplyUtils.getPackageName())));
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The app starts MainActivity again with requiredAppIsInstalled; Robolectric only records
        // that start, so the test builds the new activity from the recorded intent.
        assertTrue(restart.getBooleanExtra("requiredAppIsInstalled", false));

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TestServer.waitFor(() -> ApplyUtils.isThemeActivated(app));
        TestServer.waitFor(() -> restarted.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TopThemesListFragment);
    }

    @Test
    public void rateNoticeIsPostedOnce() throws Exception {
        MainActivity activity = MainActivityTest.launch();

        // A second call must not post a second notice.
        MainActivity.rateNotification(activity);
        MainActivity.rateNotification(activity);

        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
    }
}
