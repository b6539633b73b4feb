// Stand-in for the Google Analytics SDK's HitBuilders.EventBuilder, under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    private final Map<String, String> hit = new LinkedHashMap<>();

    public g() {
        hit.put("type", "event");
    }

    /** Category. */
    public g a(String category) {
        hit.put("category", category);
        return this;
    }

    /** Action. */
    public g b(String action) {
        hit.put("action", action);
        return this;
    }

    /** Label. */
    public g c(String label) {
        hit.put("label", label);
        return this;
    }

    /** Build. */
    public Map<String, String> a() {
        return new LinkedHashMap<>(hit);
    }
}
