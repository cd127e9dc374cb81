/*
 * Draws a bitmap into stored bounds, clipped to a rounded rectangle through a cached BitmapShader.
 * onBoundsChange and setCornerRadius discard the shader, and onDraw rebuilds it on its next call
 * from the bitmap it is given. A different bitmap is therefore picked up only after one of those
 * resets.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;

public class RoundedBitmap implements DrawDelegate {

    public final RectF bounds;

    public float cornerRadius;
    public Shader shader;

    /**
     * cornerRadius starts at 0, so passing 0 or a negative value returns early in setCornerRadius
     * and leaves the shader null.
     */
    public RoundedBitmap(@FloatRange(from = 0) float cornerRadius) {
        this.bounds = new RectF();
        setCornerRadius(cornerRadius);
    }

    @FloatRange(from = 0)
    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        this.shader = null; // We will update the shader to reflect new bounds once we have bitmap
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (cornerRadius == 0) {
            // No rounding needed. Just draw.
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }

        // The matrix maps the bitmap onto the bounds: a 100x50 bitmap in 200x200 bounds is scaled
        // by 2 horizontally and 4 vertically, then shifted to the bounds' top-left corner.
        if (shader == null) { // If shader is already created then reuse it, else do the following
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(bounds.left, bounds.top);
            // This is where scaling happens
            matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }
        // The shader remains set on the caller's paint after this draw.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    /**
     * Negative radii clamp to 0, and an unchanged radius returns without discarding the cached
     * shader.
     */
    public void setCornerRadius(@FloatRange(from = 0) float cornerRadius) {
        final float constrainedRadius = Math.max(0, cornerRadius);
        if (constrainedRadius == this.cornerRadius) {
            return;
        }

        this.cornerRadius = constrainedRadius;

        this.shader = null;
    }

}
