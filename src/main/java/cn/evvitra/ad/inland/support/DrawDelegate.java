package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a drawable's bitmap into its bounds.
 */
public interface DrawDelegate {
    void onBoundsChange(Rect bounds);

    void onDraw(Canvas canvas, Paint paint, Bitmap bitmap);
}
