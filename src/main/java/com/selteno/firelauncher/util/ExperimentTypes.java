/*
 * Type keys that Experiments lookups such as getValue and trackView match against Experiment.type.
 */
package com.selteno.firelauncher.util;

public class ExperimentTypes {
    public static final String TYPE_CAROUSEL_IMAGE = "carousel_cover";
    public static final String TYPE_APPLY_BUTTON = "apply_button";
    public static final String TYPE_DYNAMIC_BUTTON = "dynamic_button";
}
