/*
 * Runnable that bumps the retry counter shared by every ExpandableTextView, then sets the view's
 * content again from its own mContent text.
 */
package unnamed;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ContentRetryTask implements Runnable {

    public final ExpandableTextView textView;


    public ContentRetryTask(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }


    @Override
    public final void run() {
        ExpandableTextView.retryTime++;
        this.textView.setContent(this.textView.mContent.toString());
    }
}
