// Stand-in for AndroidX SwipeRefreshLayout, not served here: a FrameLayout that reports a pull-down past a threshold as a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1) ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0
                && ev.getY() - downY > getResources().getDisplayMetrics().density * 64 && !refreshing) {
            refreshing = true;
            if (listener != null) listener.onRefresh();
        }
        // Never intercepts, so the child keeps the whole gesture and nothing is drawn; the library
        // takes over the drag and shows a spinner.
        return false;
    }
}
