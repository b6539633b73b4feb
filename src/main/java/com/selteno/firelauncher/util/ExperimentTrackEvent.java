/*
 * An action and variant pair that Experiments records so it does not report the same event twice.
 */
package com.selteno.firelauncher.util;

public class ExperimentTrackEvent {
    public String action;
    public int variant_id;

    public ExperimentTrackEvent(String action, int variant_id) {
        this.action = action;
        this.variant_id = variant_id;
    }
}
