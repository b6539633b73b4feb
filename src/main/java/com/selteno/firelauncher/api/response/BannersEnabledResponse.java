/*
 * Holds one named banner entry with a frequency and an enabled flag.
 */
package com.selteno.firelauncher.api.response;

public class BannersEnabledResponse {

	public String name;
	
	public int frequency;
	
	public boolean enabled;

}
