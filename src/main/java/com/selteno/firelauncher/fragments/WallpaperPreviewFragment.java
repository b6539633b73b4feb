/*
 * Reuses the preview layout to show one image, loaded by Picasso from the URL in ARG_DATA, with
 * the layout's button hidden.
 */
package com.selteno.firelauncher.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.squareup.picasso.Picasso;

/**
 * One wallpaper at full resolution.
 */
public class WallpaperPreviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        ImageView image = new ImageView(getContext());
        // Lets the view resize to keep the loaded image's aspect ratio.
        image.setAdjustViewBounds(true);
        ((LinearLayout) view.findViewById(R.id.list)).addView(image);
        // GONE rather than INVISIBLE, so the hidden button takes no room below the image.
        view.findViewById(R.id.preview_button).setVisibility(View.GONE);
        Picasso.with(getContext()).load(getArguments().getString(MainActivity.ARG_DATA)).into(image);
        return view;
    }
}
