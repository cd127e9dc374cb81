/*
 * Forwards touch-down and touch-up coordinates, cut to int pixels, to the SelfRenderView's touch
 * handler. Nothing is sent while the view is disabled or has no handler. Move and cancel events
 * are ignored.
 */
package cn.evvitra.ad.inland.support;

import android.view.MotionEvent;
import android.view.View;

public class TouchDispatchListener implements View.OnTouchListener {

    public final SelfRenderView state;

    public TouchDispatchListener(SelfRenderView selfRender) {
        state = selfRender;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SelfRenderView s = state;
        if (!s.disabled) {
            TouchHandler handler = s.touchHandler;
            if (handler != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.onDown((int) event.getX(), (int) event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.onUp((int) event.getX(), (int) event.getY());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns false, so the touch is not consumed and the view's own handling, such as clicks,
        // still runs.
        return false;
    }
}
