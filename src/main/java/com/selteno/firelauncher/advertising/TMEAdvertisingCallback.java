/*
 * Receiver for the ready, failed, show and close events that TMEAdvertising relays from its
 * interstitials.
 */
package com.selteno.firelauncher.advertising;

public interface TMEAdvertisingCallback {

	public void oneReady(String name);
	public void oneFailed(String error);
	public void onShow(String name, String action);
	public void oneClosed(String action);

}
