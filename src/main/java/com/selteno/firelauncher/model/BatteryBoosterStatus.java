/*
 * Keeps one process-wide object that reads and writes a single boolean in the default shared
 * preferences, and each write also calls the matching enable or disable helper in Utils. The first
 * getInstance call fixes the Context, and later calls ignore their argument.
 */
package com.selteno.firelauncher.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selteno.firelauncher.util.Utils;

public class BatteryBoosterStatus {
	private Context context;
	private SharedPreferences preferences;
	private static BatteryBoosterStatus instance = null;

	private BatteryBoosterStatus (Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static synchronized BatteryBoosterStatus getInstance(Context context) {
	    if (instance == null) {
	      instance = new BatteryBoosterStatus(context);
	    }
	    return instance;
	}
	
	/**
	 * Returns false when the key was never written; hasPrefKey tells that case apart from a stored
	 * false.
	 */
	public boolean getBoosterStatus() {
		 return preferences.getBoolean("com.jb.gokeyboard.theme.battery_booster_status", false);
	}

	public void setBoosterStatus(boolean boosterStatus) {
		 // commit writes synchronously, so the stored value is already updated before the enable
		 // or disable helper runs.
		 preferences.edit().putBoolean("com.jb.gokeyboard.theme.battery_booster_status", boosterStatus).commit();
		 if (boosterStatus) {
			 Utils.enableBatteryBooster(context);
		 } else {
			 Utils.disableBatteryBooster(context);
		 }
	}
	
	public boolean hasPrefKey() {
		return preferences.contains("com.jb.gokeyboard.theme.battery_booster_status");
	}
}
