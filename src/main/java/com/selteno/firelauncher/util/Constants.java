/*
 * Holds the action, extra-key and package-name strings used to talk to launcher apps about themes.
 * It also holds the package prefixes that identify theme packages and the platform tag that Global
 * sends as the settings request's platform type.
 */
package com.selteno.firelauncher.util;

public class Constants {

    public static final String ACTION_MYTHEME_PRE = "com.zeroteam.zerolauncher.MyThemes.mythemeaction";

    public static final int CHANGE_THEME = 1;

    public static final String ACTION_TYPE_STRING = "type";

    public static final String PKG_STRING = "package";

    public static final String PKGNAME_STRING = "pkgname";

    //launcher theme package name,such as:org.adwfreak.launcher
    public static final String LAUNCHER_PKGNAME_STRING = "launcher_pkgname";

    public static final String PACKAGE_LAUNCHER = "com.gau.go.launcherex";

    /**
     * Each suffix starts with a dot, so appending one to a package name gives a dotted name. For
     * example, "com.gau.go.launcherex" plus ".APPLY_ICON_THEME" yields
     * "com.gau.go.launcherex.APPLY_ICON_THEME".
     */
    public static final String LAUNCHER_APPLY_ICON_SUFFIX = ".APPLY_ICON_THEME";
    public static final String LAUNCHER_EXTRA_ICON_THEME_PACKAGE_SUFFIX = ".extra.ICON_THEME_PACKAGE";
    public static final String LAUNCHER_THEME_PACKAGE_SUFFIX = ".THEME_PACKAGE";
    public static final String LAUNCHER_SET_THEME_SUFFIX = ".SET_THEME";
    public static final String LAUNCHER_LAUNCHER_SUFFIX = ".theme.NAME";
    public static final String LAUNCHER_THEME_NAME_SUFFIX = ".theme.NAME";
    /**
     * Has no leading dot, unlike the suffixes above, so it is used as a whole key rather than
     * appended.
     */
    public static final String LAUNCHER_THEME_PACKAGE = "THEME_PACKAGE";

    //smartlauncher
    public static final String LAUNCHER_SMART_INTENT = "ginlemon.smartlauncher.setGSLTHEME";
    public static final String LAUNCHER_THEME_PACKAGE_NAME_SUFFIX = ".SET_THEME";


    public static final String ZERO_LAUNCHER_NAME = "Zero Launcher";
    public static final String ZERO_LAUNCHER_PACKAGE_NAME = "com.zeroteam.zerolauncher";

    /**
     * The DEFAULT_* name and package repeat the ZERO_LAUNCHER_* values, and DEFAULT_URL is a
     * market URI for that same package.
     */
    public static final String DEFAULT_NAME = "Zero Launcher";
    public static final String DEFAULT_PACKAGE_NAME = "com.zeroteam.zerolauncher";
    public static final String DEFAULT_URL = "market://details?id=com.zeroteam.zerolauncher";

    /**
     * Global.buildSettingsRequest sends this as the platform type.
     */
    public static final String PLATFORM_TYPE = "timmy";

    /**
     * Both prefixes end with a dot, so a prefix check stops at a package-segment boundary. For
     * example, "com.redrawx.app" does not match "com.selteno.".
     */
    public static final String[] PACKAGE_PREFIX = {"com.zeroteam.zerolauncher.theme.", "com.selteno."};
}
