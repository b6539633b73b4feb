/*
 * Reacts to package broadcasts by starting a service inside a newly added package whose name
 * contains one of four fixed prefixes. The package name is kept in a field that is set only for
 * PACKAGE_ADDED, and checkForThemePackage reads that field.
 */
package com.selteno.firelauncher.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppInstalledReceiver extends BroadcastReceiver {

    private String[] PACKAGE_PREFIXES = new String[] {
            "com.jb.gokeyboard.theme.",
            "com.zeroteam.zerolauncher.",
            "com.jb.gosms.",
            "com.gau.go.launcherex."
    };
    private String packageName = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            packageName = intent.getData().getSchemeSpecificPart();
        }
        checkForThemePackage(context);
    }

    private void checkForThemePackage(Context context) {

        for (String prefix : PACKAGE_PREFIXES) {
            if (packageName != null) {
                // contains matches the prefix anywhere in the name. For "com.jb.gosms.theme.blue"
                // the target class is "com.jb.gosms.theme.blue.services.ZombieService" in that
                // package, with the boolean extra "Timmy" set to true.
                if (packageName.contains(prefix)) {
                    Intent i = new Intent();
                    i.putExtra("Timmy", true);
                    i.setComponent(new ComponentName(packageName, packageName + ".services.ZombieService"));
                    context.startService(i);
                }
            }
        }
    }
}
