/*
 * Holds a matching theme's package name and cover URL, both read only through getters.
 */
package com.selteno.firelauncher.api.response;

import com.google.gson.annotations.SerializedName;

public class MatchingThemeResponse {

    @SerializedName("package_name")
    private String package_name;

    /**
     * The JSON key cover fills cover_url, so the key and the field name differ.
     */
    @SerializedName("cover")
    private String cover_url;

    public String getPackage_name() {
        return package_name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
