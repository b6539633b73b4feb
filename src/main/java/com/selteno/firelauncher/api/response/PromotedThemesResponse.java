/*
 * Holds one promoted theme: package name, display name, preview image, store link, screenshots,
 * experiment variant id and theme id.
 */
package com.selteno.firelauncher.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotedThemesResponse {

    @SerializedName("package_name")
    public String package_name;

    @SerializedName("name")
    public String name;

    @SerializedName("preview_image")
    public String preview_image;

    @SerializedName("googleplay_url")
    public String googleplay_url;

    @SerializedName("screenshots")
    public ArrayList<String> screenshots;

    /**
     * This is a primitive int, so when the key is absent Gson leaves it at 0.
     */
    @SerializedName("experiment_variant_id")
    public int experiment_variant_id;

    @SerializedName("theme_id")
    public String theme_id;


}
