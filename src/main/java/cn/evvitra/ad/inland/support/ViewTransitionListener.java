/*
 * Listens to an animation. When it ends, the listener snaps one view to a fixed translation and
 * schedules a follow-up transition through AnimationRegistry. When it is cancelled, it applies
 * that translation and hides a fade view. State is shared through AnimationRegistry's static
 * animatedViews and pendingActions, keyed by the anchor view.
 */
package cn.evvitra.ad.inland.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 动画监听（使用 Java8 lambda）
 */
public class ViewTransitionListener extends AnimatorListenerAdapter {
    public final View translatedView;
    public final float translationDistance;
    public final View anchorView;
    public final ConstraintLayout container;
    public final View fadeView;
    public final int targetWidth;
    public final int targetHeight;
    public final float targetAlpha;
    public final float targetScale;

    public ViewTransitionListener(View anchorView, View translatedView, float translationDistance, ConstraintLayout container,
                                  View fadeView, int targetWidth, int targetHeight, float targetAlpha, float targetScale) {
        this.anchorView = anchorView;
        this.translatedView = translatedView;
        this.translationDistance = translationDistance;
        this.container = container;
        this.fadeView = fadeView;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetAlpha = targetAlpha;
        this.targetScale = targetScale;
    }

    /**
     * Acts only while the anchor is registered in animatedViews. The follow-up task runs later
     * through anchorView.post, and at that point it rechecks both registration and isAnimating. So
     * unregistering the anchor before the task runs prevents the transition. The task is recorded
     * in pendingActions under the anchor.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        if (AnimationRegistry.animatedViews.containsKey(anchorView)) {
            // Translation is applied only to a visible view. The same distance is used for X and
            // Y, giving a diagonal offset.
            if (translatedView != null && translatedView.getVisibility() == View.VISIBLE) {
                translatedView.setTranslationX(translationDistance);
                translatedView.setTranslationY(translationDistance);
            }
            // Java8 lambda
            Runnable task = () -> {
                if (AnimationRegistry.animatedViews.containsKey(anchorView) && AnimationRegistry.isAnimating(anchorView)) {
                    AnimationRegistry.applyTransition(anchorView, container, translatedView, fadeView,
                            targetWidth, targetHeight, targetAlpha, targetScale);
                }
            };
            AnimationRegistry.pendingActions.put(anchorView, task);
            anchorView.post(task);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Unlike the end handler, cancel skips the registry and visibility checks. It translates
        // any non-null view and makes fadeView fully transparent.
        if (translatedView != null) {
            translatedView.setTranslationX(translationDistance);
            translatedView.setTranslationY(translationDistance);
        }
        if (fadeView != null) fadeView.setAlpha(0);
    }
}
