package com.selteno.firelauncher.views;

import android.app.Dialog;
import android.content.Context;

import com.selteno.firelauncher.R;

/**
 * The loading screen shown while the settings and the first ad load; it closes once an ad is ready.
 */
public class LoadingScreenDialog extends Dialog {

    public LoadingScreenDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }

    public void adLoaded() {
        if (isShowing()) {
            dismiss();
        }
    }
}
