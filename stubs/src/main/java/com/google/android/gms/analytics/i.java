// Stand-in for the Google Analytics SDK's HitBuilders.ScreenViewBuilder, under the shortened name
// the app calls; a plain placeholder, not the real service.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class i {
    /** Build. */
    public Map<String, String> a() {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("type", "screenview");
        return hit;
    }
}
