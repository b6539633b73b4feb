/*
 * Holds one metadata entry from the server as a type and value pair.
 */
package com.selteno.firelauncher.api.response;

public class ApiMetaDataItem {

    public String type;

    public String value;
}
