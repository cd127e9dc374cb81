package com.jalnotra.ad.view.spread.rainview.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One image of the splash rain: where it comes from, its decoded frames and the size it falls at.
 */
public abstract class BaseRainImage {
    public Context context;
    public String path;
    public Bitmap[] standardBitmap;
    /** Power of ten the frame size is divided by. */
    public int precision = 0;
    private int size;

    public BaseRainImage(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public abstract void startDownload();

    public abstract float getImageDensity();

    public abstract float getImageScale();

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
