package com.selteno.firelauncher.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the optional sound customization page; BaseMainFragment compares page classes with it.
 */
public class BaseCustomSoundPage extends Fragment {
}
