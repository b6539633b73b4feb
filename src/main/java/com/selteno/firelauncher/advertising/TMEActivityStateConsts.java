/*
 * String constants in three groups: ad placement keys, kinds of screen that can be seen, and
 * action labels. The two small banner keys have the same values as provider names in
 * AdvertisingConsts.
 */
package com.selteno.firelauncher.advertising;

public interface TMEActivityStateConsts {
    /**
     * Placement keys. BANNER_MAIN and the native and swipe keys share a ut_ prefix, unlike the two
     * small banner keys.
     */
    String BANNER_MAIN = "ut_main";
    String SMALL_BANNER_FACEBOOK = "facebook";
    String SMALL_BANNER_ADMOB = "admob";
    String NATIVE_AD_WP = "ut_native_wp";
    String NATIVE_AD_MENU = "ut_native_menu";
    String SWYPE_TO_MENU = "ut_swype_to_menu";

    /**
     * Values naming what was seen: an activity, an interstitial, or an interstitial's closing.
     */
    String SEEN_ACTIVITY = "activity";
    String SEEN_INTERSTITIAL = "interstitial";
    String SEEN_INTERSTITIAL_CLOSING = "interstitial_closing";

    /**
     * Action labels. Most values start with btn_ or back_, and a few carry a hyperpush_ prefix
     * instead.
     */
    String ACTION_CREATE = "create";
    String ACTION_OPEN = "open";
    String ACTION_NONE = "none";
    String ACTION_EXIT = "exit";
    String ACTION_BACK_CT = "back_ct";
    String ACTION_BACK_WP = "back_wp";

    String ACTION_BACK_CLICK_WP = "back_click_wp";

    String ACTION_BACK_BTN_THEMES = "hyperpush_back_themes";
    /**
     * Holds "open", the same value as ACTION_OPEN, so the two cannot be told apart by value.
     */
    String ACTION_OPEN_THEMES = "open";
    String ACTION_CLICK_THEME = "hyperpush_click_theme";
    String ACTION_BACK_THEME_APPLIED = "action_back_theme_applied";
    String ACTION_CLICK_ITEM_THEME_STORE = "click_item_theme_store";
    String ACTION_BTN_DYNAMIC = "btn_dynamic";

    String ACTION_BTN_MORETH = "btn_moreth";
    String ACTION_BTN_CLICK_WP = "btn_click_wp";
    String ACTION_BTN_SEEWP = "btn_seewp";
    String ACTION_BTN_SETT = "btn_sett";
    String ACTION_BTN_APPLYWP = "btn_applywp";

    String ACTION_BTN_REMOTE1 = "btn_remote1";
    String ACTION_BTN_REMOTE2 = "btn_remote2";
    String ACTION_BTN_REMOTE3 = "btn_remote3";
    String ACTION_BTN_CUSTOMIZEPRE = "btn_customize_pre";

    String ACTION_BTN_ENTRY_NEWSLETTER = "btn_entry_newsletter";

    String ACTION_BTN_SET = "btn_set";
    String ACTION_BTN_CUSTOMIZE = "btn_customize";
    String ACTION_BACK_GOKEYBOARD = "back_gokeyboard";

    String ACTION_BTN_RATE = "btn_rate";
}
