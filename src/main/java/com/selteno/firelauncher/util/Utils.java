/*
 * Static helpers used across the app: ad position picking, a network check, store links, reading
 * the stored settings JSON, and switching the battery booster receiver on or off.
 */
package com.selteno.firelauncher.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.selteno.firelauncher.api.response.ServerResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * count distinct positions from min to max inclusive, in ascending order.
     */
    public static List<Integer> generateRandomPositionsAds(int min, int max, int count) {
        List<Integer> positions = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            positions.add(i);
        }
        // Shuffling then taking a prefix picks distinct values; e.g. min 2, max 5, count 2 may
        // give [4, 2], sorted to [2, 4]. A count above the range size returns the whole range, max
        // below min returns an empty list, and count must not be negative or subList throws.
        Collections.shuffle(positions);
        positions = new ArrayList<>(positions.subList(0, Math.min(count, positions.size())));
        Collections.sort(positions);
        return positions;
    }

    public static boolean haveNetworkConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network yields null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void moreApps(Activity activity) {
        // Uri.encode escapes the query, turning spaces into %20.
        openGooglePlay(activity, "market://search?q=" + Uri.encode(Constants.ZERO_LAUNCHER_NAME + " theme"));
    }

    public static void openGooglePlay(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The stored settings_json, or the built-in default settings when none is stored.
     */
    public static ServerResponse readServerResponseFromSharedPref(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("settings_json", new BaseConstants().DEFAULT_SETTINGS_JSON);
        return new Gson().fromJson(json, ServerResponse.class);
    }

    public static void enableBatteryBooster(Context context) {
        setBoosterEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableBatteryBooster(Context context) {
        setBoosterEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setBoosterEnabled(Context context, int state) {
        // Enabling or disabling the BatteryBoosterReceiver component decides whether it receives
        // power broadcasts at all; DONT_KILL_APP keeps the app's process running through the
        // change.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, BatteryBoosterReceiver.class), state, PackageManager.DONT_KILL_APP);
    }
}
