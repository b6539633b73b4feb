/*
 * Events a TMEInterstitial raises with its name; TMEAdvertising supplies one shared
 * implementation.
 */
package com.selteno.firelauncher.advertising;

public interface TMEInterstitialCallbacks {

	public void onReady(String name);

	public void onShow(String name, String action);

	public void onFailed(String name, String state);

	public void onClosed(String name, String action);

}
