// Stand-in for the Supersonic mediation SDK's IntegrationHelper, under the name the app calls; a
// plain placeholder, not the real service.
package com.supersonic.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    private IntegrationHelper() {
    }

    /** Only logs: the placeholder SDK has nothing to check. */
    public static void validateIntegration(Activity activity) {
        Log.i("AdStub", "supersonic: integration check for " + activity.getClass().getName() + ": placeholder SDK, nothing to verify");
    }
}
