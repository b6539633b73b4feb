// Stand-in for the Google Analytics SDK's HitBuilders.TimingBuilder, under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class j {
    private final Map<String, String> hit = new LinkedHashMap<>();

    public j() {
        hit.put("type", "timing");
    }

    /** Category. */
    public j a(String category) {
        hit.put("category", category);
        return this;
    }

    /** Time in milliseconds. */
    public j a(long time) {
        hit.put("time", String.valueOf(time));
        return this;
    }

    /** Build. */
    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
