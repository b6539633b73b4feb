/*
 * Holds the settings that a server reply carries: feature flags, advertising, setup images,
 * themes, experiments, buttons, metadata, apply targets, wallpapers and frequencies.
 */
package com.selteno.firelauncher.api.response;

import java.util.List;

public class ServerResponse {

    /**
     * With no SerializedName in this class, Gson reads each field from a key spelled exactly like
     * the field name, so renaming any field, prefferedPackages included, breaks its mapping.
     */
    public boolean rateThemeButton;

    public boolean balloons;

	public AdvertisingResponse advertising;

    public List<SetupImages> package_setup_images;

    public int marketVersion;

    public MatchingThemeResponse matching_theme;

    public List<Experiment> experiments;

    public List<ButtonResponse> buttons;

    public List<PromotedThemesResponse> promoted;

    public String full_metadata;

    public List<ApiMetaDataItem> metadata;

    public List<String> apply_support_packages;

    public String apply_to_name;

    public String apply_to_package;

    public String apply_to_package_install_url;

    public boolean batteryBooster;

    /**
     * This is Boolean, not boolean, so an absent key stays null and can be told apart from false;
     * primitive flags default to false.
     */
    public Boolean newsletterButton;

    public Boolean newsletterFromApply;

    public boolean moreThemesButton;

    public boolean showAdvertisingInfo;

    public boolean enableNativeInterstitialMediaView;

    public boolean mobileCoreStickee;

    public boolean disableNativeInterstitialPreload;

    public boolean onlyOneInterstitialPerAction;

    public boolean disableFacebookAdsIfMissing;

    public List<WallpaperResponse> wallpapers;

    public boolean entrySwypeHand;

    public int maxLoadCountNativeInterstitial;

    public int hyperpush_frequency;

    public int zombie_frequency;

    public int zombie_customize_time;

    public List<String> prefferedPackages;

}
