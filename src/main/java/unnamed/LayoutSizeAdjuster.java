/*
 * Sizes a FrameLayout.LayoutParams once the view is first laid out, fitting the ad to the view's
 * width less a 10 dp margin.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class LayoutSizeAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Context context;
    public final int sourceWidth;
    public final int sourceHeight;
    public final FrameLayout.LayoutParams layoutParams;


    public LayoutSizeAdjuster(View view, Context context, int sourceWidth, int sourceHeight, FrameLayout.LayoutParams params) {
        this.view = view;
        this.context = context;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.layoutParams = params;
    }


    @Override
    public final void onGlobalLayout() {
        // Removed first, so later layout passes leave the computed size alone.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int availableWidth = this.view.getWidth() - NativeRenderHelper.INSTANCE.dpToPx(this.context, 10.0f);
        if (this.sourceWidth > 0 && this.sourceHeight > 0 && this.sourceWidth > this.sourceHeight) {
            // A landscape source keeps its aspect ratio, with integer division: a width of 1060 px
            // and a 1280 x 720 source give a height of 596.
            int scaledHeight = (availableWidth * this.sourceHeight) / this.sourceWidth;
            this.layoutParams.width = availableWidth;
            this.layoutParams.height = scaledHeight;
        } else {
            // For portrait, square or unknown sizes, the width is MATCH_PARENT (-1) and the height
            // follows a 1024 x 600 ratio, so 1060 px gives 621.
            this.layoutParams.width = -1;
            this.layoutParams.height = (availableWidth * 600) / 1024;
        }
    }
}
