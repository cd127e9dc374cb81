/*
 * A scratch card view: a bitmap filled with the mask color sits over an optional background image.
 * Finger strokes are drawn onto that bitmap with a CLEAR transfer mode, so the erased areas show
 * the background. Touch events drive startScratch, continueScratch and endScratch in that order.
 * Each move adds a smoothed segment to one shared Path, paints the whole path onto the mask
 * canvas, then samples the mask's alpha to report progress to the listener. The mask bitmap and
 * canvas are created only in onSizeChanged, so scratching and progress rely on the view having
 * been laid out.
 */
package com.teltalor.magic.view.scratch;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class LiScratchView extends View {

    private static final int DEFAULT_STROKE_WIDTH = 10;

    /**
     * Stroke width in pixels for the erasing paint; initPaint copies it into the paint, and
     * setStrokeWidth updates both.
     */
    private int strokeWidth = 60;
    private android.graphics.Bitmap backgroundBitmap; // 底层背景图
    private android.graphics.Bitmap maskBitmap; // 上层蒙层
    private android.graphics.Canvas maskCanvas; // 蒙层画布
    private android.graphics.Paint paint;
    private android.graphics.Path path;
    /**
     * The previous raw touch point, which becomes the control point of the next curve segment.
     */
    private float lastX, lastY;
    private float pendingX, pendingY;
    private ScratchListener listener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it gates continueScratch and makes
     * onScratchEnd fire once per gesture.
     */
    private boolean scratching = false;
    /**
     * Progress from the previous move, so a crossing of 0.7 can be detected rather than every move
     * above it.
     */
    private float lastProgress = 0.0f;
    private int maskColor = 0x80CCCCCC;

    public LiScratchView(android.content.Context context) {
        super(context);
        initPaint();
    }

    // 开始刮卡
    private void startScratch(float x, float y) {
        // The path keeps growing and is redrawn whole on each move, so without this reset the
        // previous gesture's stroke would be drawn again.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        scratching = true;
        if (listener != null) listener.onScratchStart();
    }

    // 继续刮卡
    private void continueScratch(float x, float y) {
        if (!scratching) return;

        float lastX = this.lastX;
        float lastY = this.lastY;

        // 使用二次贝塞尔样条平滑曲线
        float controlX = lastX;
        float controlY = lastY;
        // The curve ends at the midpoint, with the previous raw point as control, so segments join
        // smoothly: last (0,0) and new (10,20) give control (0,0) and end (5,10).
        float endX = (x + lastX) / 2;
        float endY = (y + lastY) / 2;

        path.quadTo(controlX, controlY, endX, endY);

        // 绘制到蒙层
        maskCanvas.drawPath(path, paint);

        // 更新上一个点的位置
        this.lastX = x;
        this.lastY = y;

        // 更新刮卡进度并触发监听
        float progress = calculateScratchedRatio();
        if (listener != null) {
            listener.onScratchProgress(progress);
            // onScratchComplete is called once, when progress first reaches 0.7.
            if (progress >= 0.7f && lastProgress < 0.7f) {
                listener.onScratchComplete();
            }
        }
        lastProgress = progress;
    }

    // 计算刮卡比例
    private float calculateScratchedRatio() {
        if (maskBitmap == null) return 0.0f;
        
        int width = maskBitmap.getWidth();
        int height = maskBitmap.getHeight();
        int clearPixelCount = 0;
        int sampleRate = 5; // 采样率，每5个像素采样一次

        // 获取像素数据并采样计算
        for (int x = 0; x < width; x += sampleRate) {
            for (int y = 0; y < height; y += sampleRate) {
                int pixel = maskBitmap.getPixel(x, y);
                // A mask color with alpha below 10 would count unscratched pixels as cleared.
                if (Color.alpha(pixel) < 10) {  // 透明度低于10视为已刮开
                    clearPixelCount++;
                }
            }
        }

        // 估算总像素点数
        int totalSampledPixels = ((width + sampleRate - 1) / sampleRate) * ((height + sampleRate - 1) / sampleRate);
        return Math.min((float) clearPixelCount / totalSampledPixels, 1.0f);
    }

    // 结束刮卡
    private void endScratch() {
        if (scratching) {
            scratching = false;
            if (listener != null) listener.onScratchEnd();
        }
    }

    // 初始化画笔
    private void initPaint() {
        setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setAlpha(0);
        // CLEAR makes every pixel under the stroke fully transparent, whatever the paint's color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Round caps and joins give the stroke rounded ends and corners.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        path = new Path();
    }

    public int getMaskColor() {
        return maskColor;
    }

    /**
     * 获取当前刮卡进度
     * @return 刮卡进度，范围0.0-1.0
     */
    public float getScratchProgress() {
        return calculateScratchedRatio();
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景图在最底层
        if (backgroundBitmap != null) {
            // Drawn unscaled at the top-left corner.
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        }
        
        // 绘制上层蒙层
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 创建新的蒙层
        maskBitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        maskCanvas = new android.graphics.Canvas(maskBitmap);
        maskCanvas.drawColor(maskColor);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only down, move, up and cancel are matched; any other action falls through.
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // 请求父容器不要拦截事件
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over the gesture mid-scratch.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                startScratch(x, y);
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                // 继续请求父容器不要拦截事件
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                continueScratch(x, y);
                invalidate();
                break;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                endScratch();
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 设置要刮开显示的图片
     */
    public void setBackgroundImage(android.graphics.Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * 设置蒙层颜色
     */
    public void setMaskColor(int color) {
        this.maskColor = color;
        if (maskCanvas != null) {
            // SRC overwrites every pixel, cleared ones too, so a new color also re-covers the
            // card; before layout the color is only stored for onSizeChanged.
            maskCanvas.drawColor(color, PorterDuff.Mode.SRC);
            invalidate();
        }
    }

    /**
     * 设置刮卡监听器
     */
    public void setOnScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    /**
     * 设置刮卡条宽度
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        // Since the whole path is redrawn on each move, the stroke in progress is also repainted
        // at the new width.
        paint.setStrokeWidth(width);
    }

    public LiScratchView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * 判断刮卡是否完成
     */
    public boolean isScratchComplete() {
        // Same 0.7 threshold that triggers onScratchComplete in continueScratch.
        float progress = calculateScratchedRatio();
        // 使用70%作为刮开的标准
        return progress >= 0.7f;
    }

    public LiScratchView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 重置刮卡状态
     */
    public void reset() {
        if (maskCanvas != null) {
            // Refills the whole mask with SRC; no listener callback is made here.
            maskCanvas.drawColor(maskColor, PorterDuff.Mode.SRC);
        }
        path.reset();
        scratching = false;
        invalidate();
    }

    /**
     * Callbacks arrive as start on down, progress (and at most one complete per crossing) on each
     * move, then end on up or cancel.
     */
    public interface ScratchListener {
        void onScratchStart();
        void onScratchProgress(float progress);
        void onScratchComplete();
        void onScratchEnd();
    }
}
