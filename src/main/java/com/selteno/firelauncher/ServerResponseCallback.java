/*
 * Retrofit callback for the server response. On success it stores the response globally and then
 * hands it to the activity; any failure calls handleError.
 */
package com.selteno.firelauncher;

import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ServerResponseCallback implements Callback<ServerResponse> {

    final MainActivity activity;

    ServerResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ServerResponse serverResponse, Response response) {
        // The response is stored before handleSuccess runs, so code reached from it can already
        // read the response through Global.
        Global.setServerResponse(serverResponse);
        activity.handleSuccess(serverResponse);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleError();
    }
}
