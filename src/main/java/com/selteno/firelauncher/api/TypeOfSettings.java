/*
 * Names the kinds of settings with integer codes and maps a code back to its constant.
 */
package com.selteno.firelauncher.api;

public enum TypeOfSettings {

    none(-1),
    settings(100),
    update(200);

    private final int value;

    private TypeOfSettings(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static boolean isValidType(int iType) {
        return ((iType == settings.getValue()) || (iType == update.getValue()));
    }

    public static TypeOfSettings int2type(int iType) {
        // Any code other than 100 or 200 becomes none, so -1 and unknown codes give the same
        // result.
        return (iType == settings.getValue() ? settings : (iType == update.getValue() ? update : none));
    }

}
