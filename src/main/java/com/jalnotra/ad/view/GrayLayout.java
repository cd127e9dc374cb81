/*
 * Renders a RelativeLayout and all of its children in grayscale once needGray(true) has been
 * called. Before any content is drawn, both draw and dispatchDraw open an offscreen layer on the
 * canvas. That layer's paint carries a zero-saturation color filter, so whatever is drawn into it
 * is composited without color.
 */
package com.jalnotra.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GrayLayout extends RelativeLayout{

    public GrayLayout(Context context) {
        super(context);
    }

    public GrayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GrayLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts false, so the layout draws normally until needGray(true) is called.
     */
    public Boolean grayEnabled = false;

    public void needGray(Boolean is){
        grayEnabled = is;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        this.applyGrayFilter(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        this.applyGrayFilter(canvas);
        super.draw(canvas);
    }

    /**
     * This returns at once when graying is disabled. Otherwise, saturation 0 maps each pixel to
     * its gray luminance. A null bounds makes the layer cover the canvas's current clip.
     */
    public final void applyGrayFilter(Canvas canvas) {
        if (!grayEnabled) {
            return;
        }
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        canvas.saveLayer(null, paint);
    }
}
