package com.selteno.firelauncher;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;



import com.selteno.firelauncher.fragments.ApplyThemePage;
import com.selteno.firelauncher.fragments.BaseMainFragment;
import com.selteno.firelauncher.fragments.WelcomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    static MainActivity launch() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selteno.firelauncher");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MainActivity activity = controller.get();
        TestServer.waitFor(() -> mainFragment(activity) != null && !activity.loadingScreenDialog.isShowing());
        return activity;
    }

    static BaseMainFragment mainFragment(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().a(R.id.fragment_container);
        return fragment instanceof BaseMainFragment ? (BaseMainFragment) fragment : null;
    }

    @Test
    public void startKeepsServerSettingsAndShowsThePager() throws Exception {
        MainActivity activity = launch();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("settings_json", "").contains("Free stickers"));
        assertEquals("Free stickers", activity.getServerResponse().buttons.get(0).label);
        BaseMainFragment main = mainFragment(activity);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.pages.get(0) instanceof WelcomePage);
        assertTrue(main.pages.get(main.pages.size() - 1) instanceof ApplyThemePage);
        assertFalse(activity.loadingScreenDialog.isShowing());
    }
}
