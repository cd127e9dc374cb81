package cn.evvitra.ad.inland.support;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

/**
 * The anchor views of running coupon transitions (true while a step is still to come) and the next
 * step posted for each.
 */
public final class AnimationRegistry {
    public static final WeakHashMap<View, Boolean> animatedViews = new WeakHashMap<>();
    public static final WeakHashMap<View, Runnable> pendingActions = new WeakHashMap<>();

    public static boolean isAnimating(View anchor) {
        return Boolean.TRUE.equals(animatedViews.get(anchor));
    }

    /**
     * The step itself: the container takes the target size, the translated view the target scale
     * and the fading view the target alpha.
     */
    public static void applyTransition(View anchor, ConstraintLayout container, View translated, View fade,
                                       int width, int height, float alpha, float scale) {
        pendingActions.remove(anchor);
        ConstraintLayout.LayoutParams lp = CouponViewHelper.getConstraintParams(container);
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            CouponViewHelper.applyConstraintParams(container, lp);
        }
        if (translated != null) {
            translated.setScaleX(scale);
            translated.setScaleY(scale);
        }
        if (fade != null) {
            fade.setAlpha(alpha);
        }
    }
}
