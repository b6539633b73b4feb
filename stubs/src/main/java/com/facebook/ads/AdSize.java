// Stand-in for the Facebook Audience Network SDK's AdSize; a plain placeholder, not the
// real service.
package com.facebook.ads;

public class AdSize {
    /** Full-width banner, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
