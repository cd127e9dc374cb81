/*
 * Runs the text view's doSetContent the first time the view attaches to a window and then marks it
 * attached, so later attaches skip that call. Detaching does nothing and does not clear the flag.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandableTextAttachListener implements View.OnAttachStateChangeListener {
    public final ExpandableTextView textView;

    public ExpandableTextAttachListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        if (!this.textView.isAttached) {
            this.textView.doSetContent();
        }
        this.textView.isAttached = true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
