/*
 * Binds one theme entry to a card and opens its store listing when the card is tapped. loadTheme
 * fills in the title, an optional background colour and the preview image, and stores data.res in
 * themeURL. The click listener reads themeURL later, so a tap before any loadTheme passes null to
 * buildMarketIntent.
 */
package com.selteno.firelauncher.themes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selteno.firelauncher.R;
import com.selteno.firelauncher.hyperpush.HyperpushItemData;
import com.squareup.picasso.Picasso;

public class ThemeHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    Activity themesActivity;
    String themeURL;

    RelativeLayout bottomLayout;
    CardView cardView;

    private ImageView themeImage;
    private TextView themeText;

    private String themeTitle;

    public ThemeHolder(View v, Activity context) {
        super(v);
        themesActivity = context;

        mContext = themesActivity.getApplicationContext();
        bottomLayout = (RelativeLayout) v.findViewById(R.id.theme_bottom_layout);
        cardView = (CardView) v.findViewById(R.id.theme_card);
        themeImage = (ImageView) v.findViewById(R.id.theme_image);
        themeText = (TextView) v.findViewById(R.id.theme_text);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks act only when the holder was built with a ThemesActivity; the store page
                // opens first, then the interstitial is requested with the "hyperpush_click_theme"
                // key.
                if (themesActivity instanceof ThemesActivity) {
                    themesActivity.startActivity(buildMarketIntent(themeURL));
                    ((ThemesActivity) themesActivity).displayInterstitial("hyperpush_click_theme");
                }
            }
        });
    }

    /**
     * appName is appended as-is, so it must already be a plain package id such as
     * "com.example.theme". Without a store app to open it, the store's web page is used.
     */
    final Intent buildMarketIntent(String appName) {
        Intent _intent;
        _intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
        if (_intent.resolveActivity(mContext.getPackageManager()) == null) {
            _intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
        }
        return _intent;
    }

    public void loadTheme(HyperpushItemData data) {
        Log.d("ImageHolder", data.preview);
        // Clearing the old bitmap keeps a recycled card from showing the previous theme's image
        // before Picasso's placeholder takes over.
        themeImage.setImageBitmap(null);

        themeURL = data.res;
        themeText.setText(data.name);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse; a null color keeps whatever
        // background the card had before.
        if (data.color != null) {
            bottomLayout.setBackgroundColor(Color.parseColor(data.color));
        }

        // RGB_565 uses two bytes per pixel instead of four and drops alpha; fit and centerCrop
        // scale the image to the view's measured size and crop what overflows.
        Picasso.with(mContext).load(data.preview)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.errorimg)
                .fit()
                .centerCrop()
                .into(themeImage);
    }
}
