/*
 * Holds one fetched ServerResponse together with whether the fetch succeeded and when it happened,
 * so callers can tell if a cached reply is still usable. A new instance starts with no response,
 * not fetched, and a zero timestamp. The store key is set in the constructor for the settings
 * type, or later through its setter.
 */
package com.selteno.firelauncher.api;

import com.selteno.firelauncher.api.response.ServerResponse;

public class ServerData {

    private String storeKey;
    private ServerResponse srvResp;
    private boolean fetchedOk;
    private long fetchTs;

    public ServerData(TypeOfSettings type) {
        super();
        // Only TypeOfSettings.settings gets a key here; for none or update, storeKey stays null
        // until setStoreKey is called.
        if (type == TypeOfSettings.settings)
            this.storeKey = "SETTINGS_SETTINGS_KEY";

        this.srvResp = null;
        this.fetchedOk = false;
        this.fetchTs = 0;
    }

    public boolean isValid() {
        // Valid only when the fetch succeeded, a response is present, and under 60000 ms have
        // passed; with fetchTs 10000, time 69999 is valid and 70000 is not.
        return (fetchedOk && (System.currentTimeMillis() - fetchTs < 60000) && srvResp != null);
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public ServerResponse getSrvResp() {
        return srvResp;
    }

    public void setSrvResp(ServerResponse srvResp) {
        this.srvResp = srvResp;
        this.normalizeServerData();
    }

    public boolean isFetchedOk() {
        return fetchedOk;
    }

    public void setFetchedOk(boolean fetchedOk) {
        this.fetchedOk = fetchedOk;
    }

    public long getFetchTs() {
        return fetchTs;
    }

    public void setFetchTs(long fetchTs) {
        this.fetchTs = fetchTs;
    }

    private void normalizeServerData() {
    }
}
