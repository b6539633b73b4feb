/*
 * Sets up the apply page of the main pager. Once the view exists it reads the settings from
 * MainActivity and Global, shows or hides the extra buttons, and sends every tap to one onClick.
 * The apply tap goes to the parent BaseMainFragment's applyTheme. More themes and the dynamic
 * button go through MainActivity.displayInterstitial with their own action names, rate opens the
 * store page, and wallpapers swaps in the list fragment.
 */
package com.selteno.firelauncher.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.api.response.ButtonResponse;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.util.AnalyticsConstants;
import com.selteno.firelauncher.util.AnalyticsUtil;
import com.selteno.firelauncher.util.BaseConstants;
import com.selteno.firelauncher.util.Experiments;
import com.selteno.firelauncher.util.Global;
import com.selteno.firelauncher.util.Utils;

/**
 * The pager's last page: the carousel, the apply button and the buttons that the settings switch on.
 */
public class ApplyThemePage extends BaseApplyThemePage {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MainActivity must already have settings when this view is built, or the reads below
        // fail.
        ServerResponse settings = ((MainActivity) getActivity()).getServerResponse();
        ButtonResponse dynamicButton = Global.getDynamicButton();
        view.findViewById(R.id.apply_button).setOnClickListener(this);
        // Every button gets the click listener even while it is hidden, so showing one later needs
        // no extra wiring.
        showButton(view, R.id.more_themes_button, settings.moreThemesButton);
        showButton(view, R.id.rate_button, settings.rateThemeButton);
        // Shown only when the wallpaper list is both non-null and non-empty.
        showButton(view, R.id.wallpapers_button, settings.wallpapers != null && !settings.wallpapers.isEmpty());
        // The dynamic button comes from Global, and its label is set only when such a button
        // exists.
        showButton(view, R.id.dynamic_button, dynamicButton != null);
        if (dynamicButton != null) {
            ((Button) view.findViewById(R.id.dynamic_button)).setText(dynamicButton.label);
        }
    }

    private void showButton(View view, int id, boolean enabled) {
        View button = view.findViewById(id);
        // GONE also frees the space of a hidden button in the layout.
        button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        int id = v.getId();
        if (id == R.id.apply_button) {
            // The click is tracked for experiments before the theme is applied.
            Experiments.getInstance().trackClick("apply_button");
            ((BaseMainFragment) getParentFragment()).applyTheme("apply_button");
        } else if (id == R.id.more_themes_button) {
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_MORE_THEMES_BUTTON_APPLY_THEME_SCREEN,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.ScreensName.APPLY_THEME_SCREEN);
            // "btn_moreth" is the key into the interstitial settings, and the follow-up runs
            // through the ad listener even when no ad shows.
            activity.displayInterstitial("btn_moreth");
        } else if (id == R.id.rate_button) {
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_RATE_US_BUTTON_APPLY_THEME_SCREEN,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.ScreensName.APPLY_THEME_SCREEN);
            // Opens this theme's own store page.
            Utils.openGooglePlay(activity, "market://details?id=" + activity.getPackageName());
        } else if (id == R.id.wallpapers_button) {
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_WALLPAPERS_BUTTON_APPLY_THEME_SCREEN,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.ScreensName.APPLY_THEME_SCREEN);
            activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        } else if (id == R.id.dynamic_button) {
            // Tracked in both experiments and analytics.
            Experiments.getInstance().trackClick("dynamic_button");
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_DYNAMIC_BUTTON_APPLY_THEME_SCREEN,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.ScreensName.APPLY_THEME_SCREEN);
            activity.displayInterstitial("btn_dynamic");
        }
    }
}
