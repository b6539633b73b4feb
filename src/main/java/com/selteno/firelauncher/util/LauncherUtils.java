package com.selteno.firelauncher.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends this theme to Zero Launcher: its "my theme" broadcast with the change-theme type and this
 * package's name.
 */
public class LauncherUtils {

    public void applyTheme(Activity activity) {
        Intent intent = new Intent(Constants.ACTION_MYTHEME_PRE);
        intent.putExtra(Constants.ACTION_TYPE_STRING, Constants.CHANGE_THEME);
        intent.putExtra(Constants.PKGNAME_STRING, activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
