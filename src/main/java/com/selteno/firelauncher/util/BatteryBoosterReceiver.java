package com.selteno.firelauncher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

/**
 * The battery booster: while it is switched on (its component enabled), each power connect or
 * disconnect stores the charge status and battery percentage.
 */
public class BatteryBoosterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(BaseConstants.KEY_CHARGE_STATUS, Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()))
                .putInt(BaseConstants.BATTERY_PERCENTAGE, scale > 0 ? level * 100 / scale : -1)
                .apply();
    }
}
