// Stand-in for the Facebook Audience Network SDK's NativeAd; a plain placeholder, not the
// real service.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumSet;

/** Loads answer "loaded" on the main looper with fixed placeholder texts and a grey icon. */
public class NativeAd implements Ad {
    private final String placement;
    private AdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placement) {
        this.placement = placement;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Load with media cache flags. */
    public void loadAd(EnumSet<MediaCacheFlag> flags) {
        load("flags " + flags);
    }

    public void loadAd() {
        load("no flags");
    }

    private void load(String how) {
        Log.i(AdStubDialog.TAG, "facebook native " + placement + ": load, " + how);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            AdListener l = listener;
            if (l != null) l.onAdLoaded(this);
        });
    }

    /** Icon, or null before a load. */
    public Image getAdIcon() {
        return loaded ? new Image(Color.LTGRAY) : null;
    }

    public String getAdTitle() {
        return loaded ? "Ad" : null;
    }

    public String getAdBody() {
        return loaded ? "Placeholder ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "" : null;
    }

    /** Registers the view for interaction: a click on it answers onAdClicked. */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            Log.i(AdStubDialog.TAG, "facebook native " + placement + ": clicked");
            AdListener l = listener;
            if (l != null) l.onAdClicked(this);
        });
    }

    /** Shows the image in the view (the placeholder's plain colour). */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        if (image != null && view != null) view.setImageDrawable(new ColorDrawable(image.color));
    }

    /** A placeholder image: just a plain colour. */
    public static class Image {
        final int color;

        public Image(int color) {
            this.color = color;
        }
    }

    public enum MediaCacheFlag {
        NONE, ICON, IMAGE, VIDEO;

        /** Cache everything. */
        public static final EnumSet<MediaCacheFlag> ALL = EnumSet.allOf(MediaCacheFlag.class);
    }
}
