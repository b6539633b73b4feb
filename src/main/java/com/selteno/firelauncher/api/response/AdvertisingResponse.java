/*
 * Groups a reply's advertising settings: banner toggles, banner entries with frequency,
 * interstitial toggles and providers.
 */
package com.selteno.firelauncher.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisingResponse {

	/**
	 * SerializedName ties snake_case JSON keys to these fields; providers uses its own name as
	 * key.
	 */
	@SerializedName("banners_on")
	public List<BannersToggleResponse> bannersOn;

	@SerializedName("banners_enabled")
	public List<BannersEnabledResponse> bannersEnabled;

    @SerializedName("interstitials_on")
    public List<InterstitialToogleResponse> interstitialsOn;

	public List<ProviderResponse> providers;

}
