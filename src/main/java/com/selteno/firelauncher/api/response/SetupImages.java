/*
 * Holds one package's three setup-step image strings.
 */
package com.selteno.firelauncher.api.response;

import com.google.gson.annotations.SerializedName;

public class SetupImages {

    public SetupImages() {
        super();
    }

    /**
     * The JSON key package maps to pkg, because package is a Java keyword.
     */
    @SerializedName("package")
    public String pkg;

    @SerializedName("step1")
    public String step1;

    @SerializedName("step2")
    public String step2;

    @SerializedName("step3")
    public String step3;

}
