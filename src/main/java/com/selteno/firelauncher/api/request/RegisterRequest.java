/*
 * Carries a register request as public fields, each set by the constructor from its ten arguments.
 */
package com.selteno.firelauncher.api.request;

public class RegisterRequest {
    public int t;
    public int d;
    public String r;
    public String u;
    public String l;
    public String c;
    public String cr;
    public String ds;
    public int e;
    public String s;

    /**
     * Arguments follow field order; swapping two ints or two Strings still compiles but fills the
     * wrong fields.
     */
    public RegisterRequest(int t, int d, String r, String u, String l, String c, String cr, String ds, int e, String s) {
        super();
        this.t = t;
        this.d = d;
        this.r = r;
        this.u = u;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.ds = ds;
        this.e = e;
        this.s = s;
    }
}
