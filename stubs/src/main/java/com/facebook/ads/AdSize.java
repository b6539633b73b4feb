// Stand-in for the Facebook Audience Network SDK's AdSize, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

public class l {
    /** Full-width banner, 50 dp high. */
    public static final l c = new l(-1, 50);

    private final int width;
    private final int height;

    public l(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
