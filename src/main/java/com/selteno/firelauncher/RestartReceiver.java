/*
 * On any broadcast, relaunches MainActivity as a fresh task and tells the new instance that the
 * required app is installed.
 */
package com.selteno.firelauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RestartReceiver extends BroadcastReceiver {

    final MainActivity activity;

    RestartReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they drop the existing
        // task, so the new MainActivity becomes its root.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("requiredAppIsInstalled", true);
        activity.startActivity(i);
    }
}
