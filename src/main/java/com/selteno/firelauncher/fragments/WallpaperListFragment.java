/*
 * Shows one thumbnail per wallpaper in the MainActivity's server response, in response order;
 * tapping a thumbnail asks the activity to swap in the wallpaper preview fragment with that
 * wallpaper's full image URL. The fragment must be hosted by MainActivity, since it casts its
 * activity and reads the response and swaps fragments through it.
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
import com.selteno.firelauncher.api.response.WallpaperResponse;
import com.selteno.firelauncher.util.BaseConstants;
import com.squareup.picasso.Picasso;

/**
 * The wallpapers of the settings as thumbnails; a tap opens the full image.
 */
public class WallpaperListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.list);
        final MainActivity activity = (MainActivity) getActivity();
        activity.setTitle(R.string.wallpapers);
        // Without a wallpaper list the title is still set and the list stays empty.
        if (activity.getServerResponse().wallpapers == null) {
            return view;
        }
        for (final WallpaperResponse wallpaper : activity.getServerResponse().wallpapers) {
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setAdjustViewBounds(true);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The thumbnail loads tmbUrl, while the preview receives imgUrl.
                    activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT, wallpaper.imgUrl, null, -1, -1);
                }
            });
            list.addView(thumbnail);
            Picasso.with(getContext()).load(wallpaper.tmbUrl).into(thumbnail);
        }
        return view;
    }
}
