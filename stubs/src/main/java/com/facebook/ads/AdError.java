// Stand-in for the Facebook Audience Network SDK's AdError, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

public class h {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Error code. */
    public int a() {
        return code;
    }

    /** Error message. */
    public String b() {
        return message;
    }
}
