/*
 * Draws a circular countdown button on top of a TextView: a filled background disk, a faint ring,
 * a centered label and a progress arc that grows clockwise from the top. onMeasure forces a square
 * size and stores the radius that onDraw uses. setProgress stores the fraction and requests a
 * redraw. The other setters return this for chaining and do not redraw.
 */
package com.lt.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LTTickDown0 extends AppCompatTextView {
    /**
     * The paint and both rects are allocated once in init and reused on every draw.
     */
    public Paint paint;
    public RectF arcRect;
    public Rect bounds;
    /**
     * Fraction of a full turn; 0.2 draws a 72-degree arc.
     */
    public float progress = 0.2f;
    /**
     * Half the side of the measured square, set in onMeasure.
     */
    public int radius;

    /**
     * Defaults; setBorderColor recomputes ringColor from the border color.
     */
    public int ringColor = 0x19ff0000;
    public int borderColor = 0xffff0000;
    public int bgColor = 0x99888888;
    public int textColor = 0xffffffff;
    public String text = "SKIP";

    public LTTickDown0(Context context) {
        // Passes null attrs to the two-argument constructor so init runs once.
        this(context, null);
    }

    public LTTickDown0(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public LTTickDown0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public void init() {
        this.paint = new Paint();
        this.bounds = new Rect();
        this.arcRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(this.bounds);
        int x = this.bounds.centerX();
        int y = this.bounds.centerY();

        this.paint.setAntiAlias(true);
        // 背景填充
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.bgColor);
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), this.radius, this.paint);

        // 外圈淡色
        this.paint.setStyle(Paint.Style.STROKE);
        // The label uses the TextView's own paint, so the view's text size applies.
        Paint textPaint = getPaint();
        this.paint.setStrokeWidth(4);
        this.paint.setColor(this.ringColor);
        // The ring is drawn 4 px inside the radius, matching the stroke width, so it stays within
        // the background disk.
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), this.radius - 4, this.paint);

        // 文字
        textPaint.setColor(this.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Centers the text vertically: with ascent -30 and descent 8 the offset is (8 - 30) / 2 =
        // -11, so the baseline is y + 11.
        float baseline = y - ((textPaint.descent() + textPaint.ascent()) / 2);

        canvas.drawText(this.text, x, baseline, textPaint);

        // 外圈跑马
        this.paint.setStrokeWidth(4);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        this.arcRect.set(this.bounds.left + 4, this.bounds.top + 4, this.bounds.right - 4, this.bounds.bottom - 4);
        // The arc starts at -90 degrees (12 o'clock) and sweeps 360 × progress degrees; for
        // example, 0.5 gives 180 degrees.
        canvas.drawArc(this.arcRect, -90, 360 * this.progress, false, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The larger of width and height is used for both sides; for example, 80 by 120 measures
        // as 120 by 120 with a radius of 60.
        if (width <= height) {
            width = height;
        }
        this.radius = (int) (width / 2);

        setMeasuredDimension(width, width);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    public LTTickDown0 setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // An alpha of 25 out of 255 keeps the ring's RGB but at about a tenth of full opacity.
        this.ringColor = Color.argb(25, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
        return this;
    }

    public LTTickDown0 setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Changes only the string that onDraw paints; the TextView's own text is untouched and no
     * redraw is requested.
     */
    public LTTickDown0 setText(String text) {
        this.text = text;
        return this;
    }

    public LTTickDown0 setColor(int color) {
        // The text color is applied to the text paint at draw time.
        this.textColor = color;
        return this;
    }

}
