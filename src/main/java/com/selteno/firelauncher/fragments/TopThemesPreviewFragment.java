/*
 * Builds the page for one promoted theme from its fragment arguments: each screenshot URL in
 * ARG_SCREENSHOTS becomes an ImageView stacked in the list and filled by Picasso, and the preview
 * button opens the store details page for the package in ARG_DATA. Arguments must be set before
 * the view is created, since both are read in onCreateView.
 */
package com.selteno.firelauncher.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One promoted theme: its screenshots and a button to its Play Store page.
 */
public class TopThemesPreviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        final String packageName = getArguments().getString(MainActivity.ARG_DATA);
        List<String> screenshots = getArguments().getStringArrayList(MainActivity.ARG_SCREENSHOTS);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.list);
        // A missing screenshot list leaves the list empty, but the button is still wired.
        if (screenshots != null) {
            for (String screenshot : screenshots) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                list.addView(image);
                // The view is added before Picasso fills it, so the page lays out with empty
                // images until each download arrives.
                Picasso.with(getContext()).load(screenshot).into(image);
            }
        }
        Button button = (Button) view.findViewById(R.id.preview_button);
        button.setText(R.string.get_theme);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openGooglePlay(getActivity(), "market://details?id=" + packageName);
            }
        });
        return view;
    }
}
