/*
 * A Drawable that forwards drawing, sizing, state, tint, filtering, hotspot and visibility calls
 * to one inner drawable. When there is no inner drawable, each call falls back to a fixed default.
 * The wrapper registers itself as the inner drawable's Callback. Invalidation and scheduling
 * requests from the inner drawable are then re-raised as the wrapper's own, so the wrapper's host
 * sees them. Bounds set on the wrapper are pushed down to the inner drawable, so it draws in the
 * same area.
 */
package cn.evvitra.ad.inland.support;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Public and reassignable. Code that swaps it directly must also call setCallback(this) on the
     * new drawable, as the constructor does. Otherwise the new drawable's redraw and animation
     * requests never reach the wrapper.
     */
    public Drawable delegate;

    public DrawableWrapper(Drawable dr) {
        if (delegate != null) {
            delegate.setCallback(null);
        }

        // Registering this as the callback routes the inner drawable's invalidateSelf and
        // scheduleSelf calls into invalidateDrawable and scheduleDrawable below.
        delegate = dr;
        if (dr != null) {
            dr.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // With no inner drawable, no configuration changes are reported.
        return delegate != null ? delegate.getChangingConfigurations() : 0;
    }

    @Override
    public Drawable getCurrent() {
        // Without an inner drawable the wrapper itself is the current drawable.
        return delegate != null ? delegate.getCurrent() : this;
    }

    @Override
    public int getIntrinsicHeight() {
        // Drawable's own default of -1 means no intrinsic size.
        return delegate != null ? delegate.getIntrinsicHeight() : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate != null ? delegate.getIntrinsicWidth() : super.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        // With no inner drawable, the base implementation reads getIntrinsicHeight on this
        // wrapper, gets -1, and so returns 0. The same holds for width.
        return delegate != null ? delegate.getMinimumHeight() : super.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return delegate != null ? delegate.getMinimumWidth() : super.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return delegate != null ? delegate.getOpacity() : 0;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return delegate != null && delegate.getPadding(padding);
    }

    @Override
    public int[] getState() {
        // WILD_CARD is the empty state set, which matches any state.
        return delegate != null ? delegate.getState() : StateSet.WILD_CARD;
    }

    @Override
    public Region getTransparentRegion() {
        // Null tells the caller that no transparent region is known.
        return delegate != null ? delegate.getTransparentRegion() : null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The source drawable is ignored. Any invalidation from the inner drawable becomes an
        // invalidation of the wrapper, which reaches the wrapper's own callback.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return delegate != null && delegate.isAutoMirrored();
    }

    @Override
    public boolean isStateful() {
        return delegate != null && delegate.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        if (delegate != null) {
            delegate.jumpToCurrentState();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returns whether the inner drawable's level change needs a redraw. Drawable.setLevel
        // invalidates the wrapper when this is true.
        return delegate != null && delegate.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The request is rescheduled against the wrapper, so the wrapper's callback runs the
        // Runnable at the given uptime.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        if (delegate != null) {
            delegate.setAutoMirrored(mirrored);
        }
    }

    @Override
    public void setChangingConfigurations(int configs) {
        if (delegate != null) {
            delegate.setChangingConfigurations(configs);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (delegate != null) {
            delegate.setColorFilter(cf);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (delegate != null) {
            delegate.setDither(dither);
        }
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (delegate != null) {
            delegate.setFilterBitmap(filter);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        if (delegate != null) {
            delegate.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (delegate != null) {
            delegate.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * Overrides setState itself rather than onStateChange, so the state is kept only by the inner
     * drawable. getState above reads it back from there.
     */
    @Override
    public boolean setState(int[] stateSet) {
        return delegate != null && delegate.setState(stateSet);
    }

    @Override
    public void setTint(int tint) {
        if (delegate != null) {
            delegate.setTint(tint);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (delegate != null) {
            delegate.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (delegate != null) {
            delegate.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Reports whether the inner drawable's visibility changed. With no inner drawable it
        // reports no change.
        return delegate != null && delegate.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Mirrors scheduleDrawable, cancelling the Runnable through the wrapper's callback.
        unscheduleSelf(what);
    }
}
