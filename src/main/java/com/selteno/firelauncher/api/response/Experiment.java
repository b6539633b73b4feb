/*
 * Holds one server experiment, with a lookup of its attributes by meta.
 */
package com.selteno.firelauncher.api.response;

import java.util.List;

public class Experiment {
    public String getAttribute(String type) {
        if (attributes != null) {
            for (ExperimentAttribute a : attributes) {
                // The first match wins; if an attribute's meta is null, this throws.
                if (a.meta.equals(type)) {
                    return a.value;
                }
            }
        }
        return null;
    }

    public String value, type;
    public int variant_id;
    public List<ExperimentAttribute> attributes;

}
