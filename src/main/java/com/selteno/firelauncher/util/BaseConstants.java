/*
 * Holds fixed values shared across the app: service base URLs, numeric identifiers, lookup keys,
 * intent action strings, a nested enum of screen kinds and a default settings JSON document.
 * Global reads the three base URLs into the core configuration and copies THEME_ID, EXPORT_ID and
 * STORE into each settings request it builds. Most members are public static final. The ad,
 * analytics and fragment-tag strings are static but not final, so any code can reassign them at
 * runtime. DEFAULT_SETTINGS_JSON is a package-private instance field, so reading it needs a
 * BaseConstants object.
 */
package com.selteno.firelauncher.util;

import android.content.Intent;

public class BaseConstants {

    /**
     * Global.initCoreConfig passes this to the core config as its CDN URL. It passes DIRECT_URL
     * and DIRECT_URL_NEWSLETTER below as the direct and newsletter URLs in the same way, and all
     * three end with a slash.
     */
    public static final String CDN_URL                  = "http://themecdn.example/";
    public static final String DIRECT_URL               = "http://api.example/";
    public static final String DIRECT_URL_NEWSLETTER    = "https://reg-api.example/";
    public static final String REAL_TIME_DOWNLOAD_ENDPOINT = "http://harvester.example/";
    public static final String APP_DETAILS_POST_ENDPOINT = REAL_TIME_DOWNLOAD_ENDPOINT + "devices/appdetails.php";
    public static final String GCM_SENDER_ID            = "YOUR_GCM_SENDER_ID";
    /**
     * STORE, THEME_ID and EXPORT_ID are copied into the SettingsRequest that
     * Global.buildSettingsRequest builds and caches.
     */
    public static final String STORE                    = "googleplay";
    public static final int THEME_ID                    = 7236;
    public static final int EXPORT_ID                   = 12570;

    public static final int AD_VIEW_TYPE = 77777;

    public static final String GO_KEYBOARD_PACKAGE_NAME = "com.jb.emoji.gokeyboard";
    public static final String IS_GO_KEYBOARD_INSTALLED = "isRequiredAppInstalled";
    /**
     * Package name of the Google Play Store app.
     */
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

    /**
     * For these key strings, the value and not the field name is what any comparison or lookup
     * matches. Renaming a field keeps behavior, while editing a value changes the key every user
     * of the constant sees.
     */
    public static final String IS_FIRST_NOTIFICATION_SHOW = "activateNotificationShown";
    public static final String IS_FIRST_RATE_NOTIFICATION_SHOW = "rateNotificationShown";
    public static final String IS_FIRST_INSTALL_GO_NOTIFICATION_SHOW = "activateGoNotificationShown";
    public static final String IS_BACK_IN_APP = "activateNotificationBackInApp";
    public static final String IS_NOTIFY_INSTALL_SHOW = "notifyInstallServiceShown";
    public static final String START_ACTIVATE_SERVICE_ELAPSED_TIME = "startActivateNotification";
    /**
     * These are aliases of the platform's screen-on and screen-off broadcast actions, so comparing
     * a received action against them equals comparing against the Intent constants.
     */
    public static final String SCREEN_ON = Intent.ACTION_SCREEN_ON;
    public static final String SCREEN_OFF = Intent.ACTION_SCREEN_OFF;
    public static final String IS_SETTINGS_JSON_AVAILABLE = "is_settings_json_available";

    public static final String REAL_TIME_REQUEST = "real_time_request";

    public static final String KEY_ADDITIONAL_SHORTCUT_INTENT = "key_additional_shortcut_intent";
    public static final String KEY_ADDITIONAL_SHORTCUT_INSTALLED = "key_additional_shortcut_installed";

    /**
     * Custom action strings that share one namespaced prefix with several constants below. A
     * sender and a receiver only match when both use the exact full text.
     */
    public static final String POWER_DISCONNECTED              =          "com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED";

    public static final String IS_ZOMBIE_SERVICE_CANCELED              =          "zombieservicecanceled";
    public static final String IS_ZOMBIE_EFFECT              =          "zombieeffect";
    public static final String IS_BACK_FROM_WIFI              =          "backfromwifi";
    public static final String BATTERY_PERCENTAGE              =          "com.jb.gokeyboard.theme.battery_percentage";
    public static final String KEY_CHARGE_STATUS              =          "key_charge_status";
    public static final String DISABLE_SERVICE              =          "com.jb.gokeyboard.theme.disable_service";
    public static final String ACTIVITY_DESTROYED              =          "com.jb.gokeyboard.theme.activity_destroyed";
    public static final String BATTERY_BOOSTER_STATUS = "com.jb.gokeyboard.theme.battery_booster_status";

    public static final String ON_SUCCESS_ACTION                = "on_success_action";

    public static final String APP_DETAILS_POST = "app_detail_post";

    public static final String SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY";
    /**
     * Seven screen kinds, each with a matching *_FRAGMENT_TAG string further down. Nothing in this
     * class ties an enum value to its tag.
     */
    public enum fragmentType {
        MAIN_FRAGMENT,
        WALLPAPER_LIST_FRAGMENT,
        WALLPAPER_PREVIEW_FRAGMENT,
        TOP_THEMES_LIST_FRAGMENT,
        TOP_THEMES_PREVIEW_FRAGMENT,
        STICKER_LIST_FRAGMENT,
        STICKER_DETAIL_FRAGMENT
    }

    /**
     * These identifiers are static but not final, so they can be reassigned at runtime and every
     * reader sees the latest assignment.
     */
    public static String FACEBOOK_NATIVE_AD_WALLPAPERS         =    "YOUR_FACEBOOK_NATIVE_AD_WALLPAPERS_ID";
    public static String FACEBOOK_NATIVE_AD_ACTIVITY           =    "YOUR_FACEBOOK_NATIVE_AD_ACTIVITY_ID";
    /**
     * Holds the four-letter text "null", not a null reference. A null check on it is false, and
     * only a text comparison treats it as absent.
     */
    public static String FACEBOOK_NATIVE_AD_BOOSTER           =    "null";
    public static String FACEBOOK_INTERSTITIAL_ID              =    "YOUR_FACEBOOK_INTERSTITIAL_ID";

    /**
     * Like FACEBOOK_NATIVE_AD_BOOSTER, these three hold the text "null" rather than a null
     * reference.
     */
    public static String APPNEXT_INTERSTITIAL_ID               =    "null";
    public static String CHEETAH_INTERSTITIAL_ID               =    "null";
    public static String AMAZON_INTERSTITIAL_ID                =    "null";
    public static String FACEBOOK_BANNER_ID                    =    "YOUR_FACEBOOK_BANNER_ID";

    public static String GOOGLE_ANALYTICS_ID                   =    "YOUR_GOOGLE_ANALYTICS_ID";
    /**
     * Unlike GOOGLE_ANALYTICS_ID above, this one is final and cannot be reassigned.
     */
    public static final String TEST_ANALYTICS_ID               =    "YOUR_TEST_ANALYTICS_ID";

    public static String ADMOB_INTERSTITIAL_ID                 =    "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_BANNER_ID                       =    "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_NATIVE_ID                       =    "YOUR_ADMOB_NATIVE_ID";


    /**
     * One tag string for each fragmentType value. Like the ad identifiers, they are not final.
     */
    public static String MAIN_FRAGMENT_TAG                      =    "main_fragment_tag";
    public static String WALLPAPERS_FRAGMENT_TAG                =    "wallpapers_fragment_tag";
    public static String WALLPAPERS_PREVIEW_FRAGMENT_TAG        =    "wallpapers_preview_fragment_tag";
    public static String TOP_THEMES_FRAGMENT_TAG                =    "top_themes_fragment_tag";
    public static String TOP_THEMES_PREVIEW_FRAGMENT_TAG        =    "top_themes_preview_fragment_tag";
    public static String STICKER_LIST_FRAGMENT_TAG              =    "sticker_list_fragment_tag";
    public static String STICKER_DETAIL_FRAGMENT_TAG            =    "sticker_detail_fragment_tag";

    public static final String WALLPAPERS_LIST_NATIVE_AD       =     "YOUR_WALLPAPERS_LIST_NATIVE_AD_ID";
    public static final String WALLPAPERS_NATIVE_AD            =     "YOUR_WALLPAPERS_NATIVE_AD_ID";

    public static final String CAROUSEL_FIRST_NATIVE_AD        =     "YOUR_CAROUSEL_FIRST_NATIVE_AD_ID";
    public static final String CAROUSEL_SECOND_NATIVE_AD       =     "YOUR_CAROUSEL_SECOND_NATIVE_AD_ID";
    public static final String NATIVE_AD_NEW                   =     "YOUR_NATIVE_AD_NEW_ID";

    public static final String IS_ADS_IDENTIFIER_FIRST_SHOW    =     "firstAdsIdentifierShow";

    public static final String WALLPAPER_FULL_RES = "wallpaper_full_res";

    public static final String STICKER_GIF_DRAWABLE_POSITION = "sticker_gif_drawable_position";
    public static final String STICKER_STATIC_GIF_DRAWABLE_POSITION = "sticker_static_gif_drawable_position";

    /**
     * The first four actions share the "wallpapers.widget." prefix, so any filter or comparison
     * must use the full text.
     */
    public static final String UP_VOTE_ACTION = "wallpapers.widget.UP_VOTE_ACTION";
    public static final String DOWN_VOTE_ACTION = "wallpapers.widget.DOWN_VOTE_ACTION";
    public static final String TOUCH_ACTION = "wallpapers.widget.TOUCH_ACTION";
    public static final String EXTRA_ITEM = "wallpapers.widget.EXTRA_ITEM";
    /**
     * Same text as the platform's Intent.ACTION_SET_WALLPAPER action.
     */
    public static final String SYSTEM_SET_WALLPAPER_ACTION = "android.intent.action.SET_WALLPAPER";

    public static final String SENDER_INFORMATION = "sender_information";

    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 101;

    /**
     * The JSON has three top-level boolean flags and an advertising object. That object holds
     * banners_on (named toggles), interstitials_on (named toggles, some naming a preferred
     * provider) and providers (each with a priority start and change value).
     */
    String DEFAULT_SETTINGS_JSON =
            "{\"rateThemeButton\": true, " +
                    "\"moreThemesButton\": true, " +
                    "\"custom_fonts\": true, " +
                    "\"advertising\": " +
                    "{" +
                "\"banners_on\": " +
                    "[{\"enabled\": true, \"name\": \"admob\"}, {\"enabled\": true, \"name\": \"t-me\"}], " +
                "\"interstitials_on\": " +
                    "[{\"enabled\": true, \"name\": \"open\", \"preferred\": \"mobilecore\"}, " +
                    "{\"enabled\": false, \"name\": \"exit\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_set\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_rate\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_moreth\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_seewp\"}, " +
                    "{\"enabled\": false, \"name\": \"btn_remote1\"}, " +
                    "{\"enabled\": false, \"name\": \"btn_remote2\"}, " +
                    "{\"enabled\": false, \"name\": \"btn_remote_3\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_applywp\"}, " +
                    "{\"enabled\": true, \"name\": \"back_wp\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_customize\", \"preferred\": \"admob\"}, " +
                    "{\"enabled\": true, \"name\": \"back_ct\", \"preferred\": \"admob\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_customize\", \"preferred\": \"admob\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_customize_pre\", \"preferred\": \"admob\"}, " +
                    "{\"enabled\": true, \"name\": \"back_ta\", \"preferred\": \"admob\"}, " +
                    "{\"enabled\": true, \"name\": \"btn_applytm\", \"preferred\": \"admob\"}" +
                    "], " +
                "\"providers\": " +
                    "[" +
                    "{\"priority\": {\"start\": 0, \"change\": 1}, \"name\": \"admob\"}, " +
                    "{\"priority\": {\"start\": 0, \"change\": 5}, \"name\": \"mobilecore\", \"extra\": {\"showStickee\": false}}, " +
                    "{\"priority\": {\"start\": -1, \"change\": -1}, \"name\": \"t-me\"}, " +
                    "{\"priority\": {\"start\": -10, \"change\": -10}, \"name\": \"facebook\"}" +
                    "]" +
                "}" +
            "}";
}
