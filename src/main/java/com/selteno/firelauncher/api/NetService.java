/*
 * Declares the Retrofit GET calls that the theme makes to its servers, each of which replies
 * asynchronously through a Callback. getRestApi builds an implementation for one server name,
 * looking the base URL up in Core's config on each call, so a URL changed in the config applies to
 * adapters built afterwards. Replies are parsed with DynamicJsonConverter.
 */
package com.selteno.firelauncher.api;

import android.content.Context;

import com.selteno.firelauncher.api.response.HyperpushResponse;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.util.DynamicJsonConverter;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The theme servers' REST interface; getRestApi builds it for one server name of the Core config.
 */
public interface NetService {

    /**
     * The query names are short codes, and the argument order must match the positional call in
     * MainActivity.onCreate.
     */
    @GET("/settings")
    void getSettings(@Query("tv") int tv, @Query("t") int t, @Query("l") String l, @Query("c") String c,
                     @Query("cr") String cr, @Query("e") int e, @Query("ds") String ds, @Query("dst") float dst,
                     @Query("s") String s, @Query("p") String p, @Query("sv") int sv,
                     Callback<ServerResponse> callback);

    @GET("/track")
    void trackEvent(@Query("action") String action, @Query("variant_id") int variantId, Callback<Object> callback);

    @GET("/realtime")
    void realTimeRequest(@Query("t") int t, @Query("d") int d, @Query("r") String r, @Query("u") String u,
                         @Query("l") String l, @Query("c") String c, @Query("cr") String cr, @Query("ds") String ds,
                         @Query("e") int e, @Query("s") String s, Callback<Object> callback);

    @GET("/hyperpush")
    void getHyperpush(@Query("t") int themeId, Callback<HyperpushResponse> callback);

    /**
     * A new adapter is built on every call, and nothing is cached between calls.
     */
    static NetService getRestApi(String name, Context context) {
        return new RestAdapter.Builder()
                .setEndpoint(Core.getInst().getCoreConfig().getUrl(name))
                .setConverter(new DynamicJsonConverter())
                .build()
                .create(NetService.class);
    }
}
