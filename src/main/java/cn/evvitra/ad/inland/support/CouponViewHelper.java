/*
 * Static helpers for reading, applying and moving views in a ConstraintLayout. Each of them
 * catches any Throwable and logs it through Logger2 instead of throwing. getConstraintParams and
 * applyConstraintParams read and write a view's ConstraintLayout.LayoutParams. reparentTo moves a
 * view between containers. postWhenWidthReady runs work at once or defers it until after layout,
 * and the deferred path goes through runSafely.
 */
package cn.evvitra.ad.inland.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CouponViewHelper {

    // —— 参数存取 —— //

    public static ConstraintLayout.LayoutParams getConstraintParams(View view) {
        if (view == null) {
            return null;
        }
        try {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Returns null for a null view and also when the params are missing or of another
            // layout type, so callers must null-check the result.
            if (lp instanceof ConstraintLayout.LayoutParams) {
                return (ConstraintLayout.LayoutParams) lp;
            }
        } catch (Throwable th) {
            Logger2.error("CouponViewHelper.getConstraintParams", th);
        }
        return null;
    }

    public static boolean applyConstraintParams(View view, ConstraintLayout.LayoutParams lp) {
        if (view == null) {
            return false;
        }
        try {
            // lp is passed through even when null; the result only reports whether setLayoutParams
            // threw.
            view.setLayoutParams(lp);
            return true;
        } catch (Throwable th) {
            Logger2.error("CouponViewHelper.applyConstraintParams", th);
            return false;
        }
    }

    public static void reparentTo(View view, ViewGroup newParent) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            // A view already under newParent is left alone rather than removed and re-added; a
            // detached view with a null newParent also returns here.
            if (oldParent == newParent) {
                return;
            }
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            newParent.addView(view);

        } catch (Throwable th) {
            Logger2.error("CouponViewHelper.reparentTo", th);
        }
    }

    // —— 时序与安全 —— //

    public static void postWhenWidthReady(View view, Runnable action) {
        if (view == null || action == null) {
            return;
        }
        try {
            // A width above zero means layout has happened, so the action runs synchronously and
            // its exceptions reach the outer catch. Otherwise it is posted once, and the width is
            // not checked again when it runs.
            if (view.getWidth() > 0) {
                action.run();
                return;
            }
            view.post(() -> runSafely(action));
        } catch (Throwable th) {
            Logger2.error("CouponViewHelper.postWhenWidthReady", th);
        }
    }

    public static void runSafely(Runnable action) {
        if (action == null) {
            return;
        }
        try {
            action.run();
        } catch (Throwable th) {
            Logger2.error("CouponViewHelper.runSafely", th);
        }
    }
}
