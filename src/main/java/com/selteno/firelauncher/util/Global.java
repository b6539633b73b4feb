/*
 * Static holder for the shared Core object, the latest server response and a cached settings
 * request. initCoreConfig sets up Core once with the base URLs. setServerResponse passes the
 * response to DynamicPackageName and Experiments before storing it, and the query methods read
 * flags, the dynamic button and banner and interstitial entries from it. Before any response
 * arrives, the three flag getters return true and the other lookups return null, false or 0.
 * buildSettingsRequest gathers device and locale details once and returns that same object
 * afterwards.
 */
package com.selteno.firelauncher.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.selteno.firelauncher.api.Core;
import com.selteno.firelauncher.api.request.SettingsRequest;
import com.selteno.firelauncher.api.response.BannersEnabledResponse;
import com.selteno.firelauncher.api.response.BannersToggleResponse;
import com.selteno.firelauncher.api.response.ButtonResponse;
import com.selteno.firelauncher.api.response.InterstitialToogleResponse;
import com.selteno.firelauncher.api.response.ServerResponse;

import java.util.Locale;

public class Global {
    private static ServerResponse serverResponse;
    private static SettingsRequest settingsRequest;
    private static Core core;

    public static void initCoreConfig() {
        // Only the first call configures Core. Later calls do nothing, because getCore is no
        // longer null.
        if (Global.getCore() == null) {
            Core core = Core.getInst();
            core.getCoreConfig().setDirectNewsLetterUrl(BaseConstants.DIRECT_URL_NEWSLETTER);
            core.getCoreConfig().setCdnUrl(BaseConstants.CDN_URL);
            core.getCoreConfig().setDirectUrl(BaseConstants.DIRECT_URL);
            Global.setCore(core);
        }
    }

    public static Core getCore() {
        return core;
    }

    public static void setCore(Core core) {
        Global.core = core;
    }

    public static void setServerResponse(ServerResponse serverResponse) {
        // The argument must be non-null: its experiments field is read directly, so a null
        // argument throws before Global.serverResponse changes.
        DynamicPackageName.getInstance().setServerResponse(serverResponse); // Sets response into dynamic package
        Experiments.getInstance().setExperiments(serverResponse.experiments);
        Global.serverResponse = serverResponse;
    }

    public static boolean isMovingHandEnabled() {
        // Returns true while no response has arrived, and the two getters below follow the same
        // rule.
        if (serverResponse == null) return true;
        return serverResponse.entrySwypeHand;
    }

    public static boolean isMobileCoreStickeeEnabled() {
        if (serverResponse == null) return true;
        return serverResponse.mobileCoreStickee;
    }

    public static boolean isAdsIdentifierEnabled() {
        if (serverResponse == null) return true;
        return serverResponse.showAdvertisingInfo;
    }

    public static ButtonResponse getDynamicButton() {
        try {
            // Returns the first non-null button. A null response or a null buttons list raises
            // NullPointerException, which the catch turns into null.
            for(ButtonResponse buttonResponse: serverResponse.buttons){
                if(buttonResponse != null){
                    return buttonResponse;
                }
            }

        } catch (NullPointerException e) {
            return null;
        }
        return null;
    }

    public static boolean isSmallBannerEnabled(String name) {
        BannersToggleResponse bannersToggleResponse = getSmallBannerStatus(name);
        if (bannersToggleResponse == null) return false;
        // An entry named "admob" with enabled true gives true. A missing entry, or one with
        // enabled false, gives false.
        if (bannersToggleResponse.enabled) return true;

        return false;
    }

    public static boolean isBannerEnabled(String name) {
        BannersEnabledResponse bannersEnabledResponse = getBannerStatus(name);
        if (bannersEnabledResponse == null) return false;
        if (bannersEnabledResponse.enabled) return true;

        return false;
    }

    public static int getBannerEnabledFrequency(String name) {
        BannersEnabledResponse bannersEnabledResponse = getBannerStatus(name);
        // The frequency only counts for an enabled entry, so a disabled entry with frequency 3
        // still yields 0.
        if (bannersEnabledResponse != null && bannersEnabledResponse.enabled)
            return bannersEnabledResponse.frequency;

        return 0;
    }

    public static BannersEnabledResponse getBannerStatus(String name) {
        try {
            // The first entry whose name equals the argument wins. A null response, advertising
            // section, list, entry or entry name throws NullPointerException, which yields null
            // without checking later entries.
            for (BannersEnabledResponse bannersEnabledResponse : serverResponse.advertising.bannersEnabled) {
                if (bannersEnabledResponse.name.equals(name)) return bannersEnabledResponse;
            }
        } catch (NullPointerException e) {
            return null;
        }

        return null;
    }

    public static BannersToggleResponse getSmallBannerStatus(String name) {
        try {
            // Same first-match lookup as getBannerStatus, but over the bannersOn list.
            for (BannersToggleResponse bannersToggleResponse : serverResponse.advertising.bannersOn) {
                if (bannersToggleResponse.name.equals(name)) return bannersToggleResponse;
            }
        } catch (NullPointerException e) {
            return null;
        }

        return null;
    }

    public static InterstitialToogleResponse getInterstitialOnObject(String name) {
        try {
            // Same first-match lookup over interstitialsOn. Callers get the whole entry, not just
            // its enabled flag.
            for (InterstitialToogleResponse interstitialToogleResponse : serverResponse.advertising.interstitialsOn) {
                if (interstitialToogleResponse.name.equals(name)) return interstitialToogleResponse;
            }
        } catch (NullPointerException e) {
            return null;
        }

        return null;
    }

    public static SettingsRequest buildSettingsRequest(Context context) {
        // Built once and cached. Later calls ignore their context and return the first result even
        // if the locale or SIM changes.
        if (settingsRequest == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Height comes first, so a display 1080 pixels wide and 1920 tall gives "1920x1080".
            String screenResolution = metrics.heightPixels + "x" + metrics.widthPixels;
            float screenDensity = metrics.density;
            int version = Build.VERSION.SDK_INT;
            String networkOperatorName = "";
            String countryCode = "";

            // Operator name and country come from the telephony service when it exists. With no
            // service, or after any exception, the country falls back to the default locale's
            // country and the operator name stays empty.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    networkOperatorName = telephonyManager.getNetworkOperatorName();
                    countryCode = telephonyManager.getSimCountryIso();

                } else {
                    countryCode = Locale.getDefault().getCountry();
                }
            } catch (Exception e) {
                networkOperatorName = "";
                countryCode = Locale.getDefault().getCountry();
            }

            // An empty SIM country also falls back to the locale country, for example "US" for the
            // en_US locale.
            if (countryCode.equals("")) {
                countryCode = Locale.getDefault().getCountry();
            }

            String language = Locale.getDefault().getLanguage();

            // Arguments are positional, so the literal 2 values and the constants must stay in the
            // order the SettingsRequest constructor expects.
            settingsRequest = new SettingsRequest(
                    2,
                    BaseConstants.THEME_ID,
                    language,
                    countryCode,
                    networkOperatorName,
                    BaseConstants.EXPORT_ID,
                    screenResolution,
                    screenDensity,
                    BaseConstants.STORE,
                    Constants.PLATFORM_TYPE,
                    2,
                    version
            );
        }

        return settingsRequest;
    }

}
