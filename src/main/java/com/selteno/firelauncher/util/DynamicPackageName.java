/*
 * Lazily created singleton that keeps a Context given through setContext. Global.setServerResponse
 * hands each new server response to it.
 */
package com.selteno.firelauncher.util;

import android.content.Context;

import com.selteno.firelauncher.api.response.ServerResponse;

public class DynamicPackageName {
    private Context context;

    public void setContext(Context activity) {
        this.context = activity;
    }

    private static DynamicPackageName instance = null;
    private DynamicPackageName() {}

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DynamicPackageName getInstance() {
        if (instance == null) {
            instance = new DynamicPackageName();
        }
        return instance;
    }

    public void setServerResponse(ServerResponse serverResponse) {

    }
}
