/*
 * Retrofit callback that records a successful real-time request as a true real_time_request flag
 * in the activity's preferences, ignoring the response body.
 */
package com.selteno.firelauncher;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RealTimeRequestCallback implements Callback<Object> {

    final MainActivity activity;

    RealTimeRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o, Response response) {
        activity.preferences.edit().putBoolean("real_time_request", true).apply();
    }

    /**
     * A failed request leaves the stored flag as it was.
     */
    @Override
    public void failure(RetrofitError error) {

    }
}
