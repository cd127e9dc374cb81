/*
 * Provides an image span for an expandable text view. It returns the drawable given at
 * construction and draws it centred on the text line rather than on the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandableImageSpan extends ImageSpan {
    public Drawable drawable;
    public final ExpandableTextView view;

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    public ExpandableImageSpan(ExpandableTextView expandableTextView, Drawable drawable2, int i) {
        super(drawable2, i);
        this.view = expandableTextView;
        this.drawable = drawable2;
    }

    // Draws the image vertically centred on the text line.
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // i4 is the baseline. Baseline plus descent is the line bottom and baseline plus ascent
        // (negative) is the top, so half their sum is the middle. With baseline 100, ascent -20
        // and descent 5, this gives (5+100+100-20)/2 = 92 after integer division.
        int i6 = (((fontMetricsInt.descent + i4) + i4) + fontMetricsInt.ascent) / 2;
        canvas.save();
        // Moving up by half the bounds bottom puts the image's middle on that centre, assuming the
        // bounds start at 0. A 40-pixel bottom with centre 92 gives y 72, and x is the span start
        // f.
        canvas.translate(f, (float) (i6 - (d.getBounds().bottom / 2)));
        d.draw(canvas);
        canvas.restore();
    }
}
