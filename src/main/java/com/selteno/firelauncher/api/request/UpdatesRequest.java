/*
 * Carries an updates request as public fields set from nine constructor arguments; these are the
 * same first nine fields as the settings request.
 */
package com.selteno.firelauncher.api.request;

public class UpdatesRequest {
	
	    public int tv;
	    public int t;    
	    public String l; 
	    public String c;
	    public String cr;
	    public int e;
	    public String ds;
	    public float dst;
	    public String s;
	    
	    public UpdatesRequest(int tv, int t, String l, String c,
	    		String cr, int e, String ds, float dst, String s) {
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
		}

}
