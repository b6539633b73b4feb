/*
 * Holds one named banner switch, carrying only an enabled flag.
 */
package com.selteno.firelauncher.api.response;

public class BannersToggleResponse {

	public String name;
	
	public boolean enabled;

}
