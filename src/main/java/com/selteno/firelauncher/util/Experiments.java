/*
 * A singleton that holds the experiment list from the latest server response and reports view and
 * click events for it. Global.setServerResponse replaces the list. getExperiment and getValue
 * return the first entry whose type matches, while trackView and trackClick turn the type into its
 * variant id and send the event through the harvester REST API. The Context from setContext is
 * what trackEvent hands to NetService. Sent pairs stay in memory, so each action and variant pair
 * is sent once per process.
 */
package com.selteno.firelauncher.util;

import android.content.Context;
import android.util.Log;

import com.selteno.firelauncher.api.NetService;
import com.selteno.firelauncher.api.response.Experiment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Experiments {
    public final static String EVENT_CLICK = "click";
    public final static String EVENT_VIEW = "view";

    private List<Experiment> experiments = new ArrayList<>();
    /**
     * Only ever added to and never cleared, so duplicate suppression lasts for the life of the
     * singleton.
     */
    private List<ExperimentTrackEvent> events = new ArrayList<>();

    private Context context;

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }

    private static Experiments instance = null;
    private Experiments() {}

    public void setExperiments(List<Experiment> experiments) {
        this.experiments = experiments;
    }

    public static synchronized Experiments getInstance() {
        if (instance == null) {
            instance = new Experiments();
        }
        return instance;
    }

    public Experiment getExperiment(String type) {
        // Can be null, because setExperiments stores its argument as is, including a response's
        // null experiments field.
        if (experiments == null) {
            return null;
        }

        for (Experiment e : experiments) {
            if (e.type.equals(type)) {
                return e;
            }
        }

        return null;
    }

    public String getValue(String type) {
        Experiment experiment = getExperiment(type);

        return experiment == null ? null : experiment.value;
    }

    /**
     * Returns zero when no entry matches, and trackEvent(String, String) then sends nothing.
     */
    protected int getVariantId(String type) {
        if (experiments == null) {
            return 0;
        }

        for (Experiment e : experiments) {
            if (e.type.equals(type)) {
                return e.variant_id;
            }
        }

        return 0;
    }

    protected void trackEvent(String action, String type) {
        int variant_id = getVariantId(type);

        if (variant_id != 0) trackEvent(action, variant_id);
    }

    public void trackEvent(String action, int variantId) {
        for (ExperimentTrackEvent e : events) {
            // Compares actions by reference or by equals, so two null actions also match. Calling
            // trackClick twice for one type finds ("click", id) here on the second call and
            // returns.
            if ((e.action == action || (e.action != null && e.action.equals(action))) && e.variant_id == variantId) {
                Log.d("Experiments", "already tracked [" + action + "] for variant " + variantId);
                return;
            }
        }

        Log.d("Experiments", "track [" + action + "] for variant " + variantId);

        // Recorded before the network call, so a failed send is never retried.
        events.add(new ExperimentTrackEvent(action, variantId));

        // Both callbacks are empty, so the request's outcome is ignored.
        NetService.getRestApi("harvester", context).trackEvent(action, variantId, new Callback<Object>() {
            @Override
            public void success(Object object, Response response) {}

            @Override
            public void failure(RetrofitError error) {}
        });
    }

    public void trackView(String type) {
        trackEvent(EVENT_VIEW, type);
    }

    public void trackClick(String type) {
        trackEvent(EVENT_CLICK, type);
    }
}
