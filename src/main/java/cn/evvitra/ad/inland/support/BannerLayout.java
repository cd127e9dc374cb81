/*
 * Creates a hidden FrameLayout in the activity's content, or empties an existing one, and turns
 * the dp sizes into pixels. It wraps the view in a Container that shows it with an optional
 * animation or detaches it.
 */
package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Places the banner container over the page, as the page's BannerRequest says: at its top offset,
 * or at the bottom when top is -1. An existing container (by id) is reused; remove takes it away.
 */
public class BannerLayout {
    public static Container banner(Activity activity, int containerId, BannerRequest config) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A containerId of -1 skips the lookup, so a new container is made.
        FrameLayout container = containerId == -1 ? null : content.findViewById(containerId);
        if (config.remove) {
            if (container != null) content.removeView(container);
            return null;
        }
        if (container == null) {
            container = new FrameLayout(activity);
            // The generated id can be passed back through getContainerId on the next call to reuse
            // this view. It stays GONE until show is called.
            container.setId(View.generateViewId());
            container.setVisibility(View.GONE);
            content.addView(container);
        } else {
            // A reused container is emptied so the previous banner's views do not stay under the
            // new one.
            container.removeAllViews();
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes of 0 or below fall back to full width and wrapped height. For example, width 320
        // at density 3 gives 960 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                config.width > 0 ? (int) (config.width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                config.height > 0 ? (int) (config.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                (config.top < 0 ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL);
        // Only a positive top gets a margin. Top 0 sits at the top edge, and a negative top is
        // aligned to the bottom with no margin.
        if (config.top > 0) lp.topMargin = (int) (config.top * density);
        container.setLayoutParams(lp);
        return new Container(container);
    }

    /** The banner's container on the page. */
    public static class Container {
        private final FrameLayout container;

        Container(FrameLayout container) {
            this.container = container;
        }

        public int getContainerId() {
            return container.getId();
        }

        public ViewGroup getContainer() {
            return container;
        }

        public void show(Animation animation) {
            container.setVisibility(View.VISIBLE);
            if (animation != null) container.startAnimation(animation);
        }

        public void remove() {
            // Does nothing once detached, so remove can be called twice.
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) parent.removeView(container);
        }
    }
}
