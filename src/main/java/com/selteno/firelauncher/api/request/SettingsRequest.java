/*
 * Carries a settings request as public fields, all set by one constructor that takes its twelve
 * arguments in field order.
 */
package com.selteno.firelauncher.api.request;

public class SettingsRequest {

    public int tv;
    public int t;
    public String l;
    public String c;
    public String cr;
    public int e;
    public String ds;
    public float dst;
    public String s;
    public String p;
    public int bv;
    public int sv;

    /**
     * Five arguments are ints, so one passed in the wrong int position still compiles and sets the
     * wrong field.
     */
    public SettingsRequest(int tv, int t, String l, String c, String cr,
                           int e, String ds, float dst, String s, String p,
                           int bv, int sv) {
        super();
        this.tv = tv;
        this.t = t;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.e = e;
        this.ds = ds;
        this.dst = dst;
        this.s = s;
        this.p = p;
        this.bv = bv;
        this.sv = sv;
    }

}
