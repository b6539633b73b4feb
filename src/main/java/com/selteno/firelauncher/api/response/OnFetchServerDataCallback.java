/*
 * Lets a caller receive fetched server data as one string.
 */
package com.selteno.firelauncher.api.response;

public interface OnFetchServerDataCallback {
    public void onFetchedServerData(String data);
}
