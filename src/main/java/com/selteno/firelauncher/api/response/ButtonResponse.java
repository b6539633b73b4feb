/*
 * Holds one server-sent button as label, src, id and url strings.
 */
package com.selteno.firelauncher.api.response;

public class ButtonResponse {

    public String label;

    public String src;

    public String id;

    public String url;
}
