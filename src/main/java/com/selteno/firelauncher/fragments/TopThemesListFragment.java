/*
 * Builds a list with one card per promoted theme from MainActivity's settings and loads each
 * preview image with Picasso. A tapped card hands that theme's package name and screenshots to
 * MainActivity.swapToFragment to open its preview.
 */
package com.selteno.firelauncher.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.api.response.PromotedThemesResponse;
import com.selteno.firelauncher.util.BaseConstants;
import com.squareup.picasso.Picasso;

/**
 * The promoted themes of the settings; a tap opens that theme's preview.
 */
public class TopThemesListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.list);
        final MainActivity activity = (MainActivity) getActivity();
        // The title is set before the null check, so even an empty list gets it.
        activity.setTitle(R.string.top_themes);
        // Null promoted themes give an empty list, and an empty array also adds no cards.
        if (activity.getServerResponse().promoted == null) {
            return view;
        }
        for (final PromotedThemesResponse theme : activity.getServerResponse().promoted) {
            // Inflated without attaching, so the list's layout params apply, and it is added
            // explicitly below.
            View card = inflater.inflate(R.layout.theme_list_card_original, list, false);
            ((TextView) card.findViewById(R.id.theme_text)).setText(theme.name);
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves the memory
            // of each preview.
            Picasso.with(getContext()).load(theme.preview_image).config(Bitmap.Config.RGB_565).into((ImageView) card.findViewById(R.id.theme_image));
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package name is stored under ARG_DATA, and -1, -1 fill the unused
                    // position and count.
                    activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, theme.package_name, theme.screenshots, -1, -1);
                }
            });
            list.addView(card);
        }
        return view;
    }
}
