package com.selteno.firelauncher;

import android.app.Activity;
import android.os.Bundle;

import com.selteno.firelauncher.util.ApplyUtils;

/**
 * Target of the "install" notice: opens the store page of Zero Launcher.
 */
public class DownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplyUtils.openStoreURL(this, ApplyUtils.getMarketULR4Pkg());
        finish();
    }
}
