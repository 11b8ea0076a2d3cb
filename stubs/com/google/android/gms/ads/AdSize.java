// Stand-in for the Google Mobile Ads SDK's AdSize: a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner of the given width with a fixed height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Unlike the library, the height ignores the width.
        return new AdSize(width, 50);
    }

    /** The width in dp. */
    public int getWidth() {
        return width;
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
