package com.selteno.firelauncher.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the optional font customization page; BaseMainFragment compares page classes with it.
 */
public class BaseCustomFontPage extends Fragment {
}
