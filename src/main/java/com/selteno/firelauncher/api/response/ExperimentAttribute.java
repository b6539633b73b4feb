/*
 * Holds one experiment attribute as a meta key and its value.
 */
package com.selteno.firelauncher.api.response;

public class ExperimentAttribute {
    public String meta;
    public String value;
}
