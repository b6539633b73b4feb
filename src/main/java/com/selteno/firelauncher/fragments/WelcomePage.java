/*
 * Inflates the static welcome layout as the pager's first page, with no arguments or state.
 */
package com.selteno.firelauncher.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selteno.firelauncher.R;

/**
 * The pager's first page.
 */
public class WelcomePage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }
}
