/*
 * Drives the line-count animation of an ExpandableTextView. Each frame sets currentLines between
 * mLimitLines and mLineCount from the animated Float value, then re-renders mContent.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandableTextAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean expanded;
    public final ExpandableTextView textView;

    public ExpandableTextAnimListener(ExpandableTextView expandableTextView, boolean expanded) {
        this.textView = expandableTextView;
        this.expanded = expanded;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        if (this.expanded) {
            // The cast to int truncates, so with mLimitLines 3, mLineCount 10 and a value of 0.5
            // this gives 3 + (int)3.5 = 6.
            this.textView.currentLines = this.textView.mLimitLines + ((int) (animatedValue * (this.textView.mLineCount - this.textView.mLimitLines)));
        } else if (this.textView.mNeedContract) {
            // Collapsing runs the same span reversed through 1 - value, reaching 3 at value 1 in
            // the example above. It runs only when mNeedContract is set; otherwise currentLines
            // stays unchanged but the text is still reset below.
            this.textView.currentLines = this.textView.mLimitLines + ((int) ((1.0f - animatedValue) * (this.textView.mLineCount - this.textView.mLimitLines)));
        }
        this.textView.setText(this.textView.setRealContent(this.textView.mContent));
    }
}
