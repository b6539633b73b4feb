package com.selteno.firelauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the "activate" notice: Zero Launcher is installed, so MainActivity applies the theme.
 */
public class ActivateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("requiredAppIsInstalled", true);
        startActivity(intent);
        finish();
    }
}
