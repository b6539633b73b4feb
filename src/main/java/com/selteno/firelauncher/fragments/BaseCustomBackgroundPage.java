package com.selteno.firelauncher.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the optional background customization page; BaseMainFragment compares page classes with it.
 */
public class BaseCustomBackgroundPage extends Fragment {
}
