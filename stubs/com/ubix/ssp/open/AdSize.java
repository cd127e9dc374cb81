// Stand-in for the UBiX (TianXuan) SDK's AdSize: the requested width and height of a banner or feed ad.
package com.ubix.ssp.open;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
