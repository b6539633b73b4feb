package com.selteno.firelauncher.fragments;

import android.content.Intent;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.services.ZombieService;
import com.selteno.firelauncher.util.AnalyticsConstants;
import com.selteno.firelauncher.util.AnalyticsUtil;
import com.selteno.firelauncher.util.ApplyUtils;
import com.selteno.firelauncher.util.LauncherUtils;

/**
 * The main pager of this theme: applying sends the theme to Zero Launcher, or asks for it to be
 * downloaded first.
 */
public class MainFragment extends BaseMainFragment {

    @Override
    public boolean applyTheme(String label) {
        MainActivity mainActivity = (MainActivity) getActivity();
        AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_SET_ACTIVE_THEME_BUTTON_APPLY_THEME_SCREEN,
                AnalyticsConstants.Actions.CLICK, label);
        if (!ApplyUtils.checkIfRequiredApp(mainActivity, imeManager, true, null)) {
            return false;
        }
        ApplyUtils.applyLauncher(mainActivity, new LauncherUtils());
        // The theme is applied: the zombie's customize notice is cancelled and the hyperpush alarm armed.
        mainActivity.startService(new Intent(mainActivity, ZombieService.class).putExtra("applyGo", true));
        mainActivity.displayInterstitial("btn_set");
        return true;
    }
}
