/*
 * Holds a wallpaper's thumbnail and image URLs; two wallpapers are equal when both URLs match.
 */
package com.selteno.firelauncher.api.response;

import com.google.gson.annotations.SerializedName;

public class WallpaperResponse {

    @SerializedName("tmb_url")
    public String tmbUrl;

    @SerializedName("img_url")
    public String imgUrl;

    @Override
    public boolean equals(Object o) {
        if (o instanceof WallpaperResponse) {
            WallpaperResponse other = (WallpaperResponse) o;
            // Both URLs on this object must be non-null, or this comparison throws.
            return (this.imgUrl.equals(other.imgUrl) && this.tmbUrl.equals(other.tmbUrl));
        } else {
            // For any other type, this falls back to Object's identity comparison.
            return super.equals(o);
        }
    }

}
