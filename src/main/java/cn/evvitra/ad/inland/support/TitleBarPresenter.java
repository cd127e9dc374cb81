/*
 * Adds home, more and close buttons to a presented page's navigation bar, forwards their clicks as
 * actions 1, 2 and 3 to one listener, and tints them to the page model's font colour.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.databinding.PresentActionLeftBinding;
import com.lt.app.databinding.PresentActionRightBinding;
import com.lt.plugin.ActivityBase;

/**
 * The action buttons of a presented page's navigation bar: home on the left (action 1), more (2)
 * and close (3) on the right.
 */
public class TitleBarPresenter {
    public final PresentActionLeftBinding left;
    public final PresentActionRightBinding right;
    public ActionListener actionListener;

    public TitleBarPresenter(ActivityBase activity) {
        // The bindings are inflated even when the bar is null, because inflate is not told to
        // attach them; the click listeners and applyModel then still work on views that are never
        // shown.
        ViewGroup bar = activity.findViewById(R.id.present_navigation_bar);
        left = PresentActionLeftBinding.inflate(activity.getLayoutInflater(), bar, false);
        right = PresentActionRightBinding.inflate(activity.getLayoutInflater(), bar, false);
        if (bar != null) {
            // -2 is WRAP_CONTENT width and -1 MATCH_PARENT height, so each button group fills the
            // bar's height at one end.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            bar.addView(left.getRoot(), lp);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(-2, -1);
            rp.addRule(RelativeLayout.ALIGN_PARENT_END);
            bar.addView(right.getRoot(), rp);
        }
        // Clicks go through action(), so a listener set or replaced later still receives them.
        left.mpHome.setOnClickListener(v -> action(1));
        right.mpMore.setOnClickListener(v -> action(2));
        right.mpClose.setOnClickListener(v -> action(3));
    }

    /**
     * With no listener set, clicks are dropped.
     */
    private void action(int action) {
        if (actionListener != null) actionListener.onAction(action);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Tints the buttons to the bar's font colour. */
    public void applyModel(PageModel model) {
        // lightFontColor true gives white, false gives black.
        int color = model.navigationBar.lightFontColor ? Color.WHITE : Color.BLACK;
        for (ImageView v : new ImageView[]{left.mpHome, right.mpMore, right.mpClose}) {
            // SRC_IN keeps each icon's shape and alpha but replaces its colour.
            v.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // The divider between more and close takes the same colour as the icons.
        right.mpSplit.setBackgroundColor(color);
    }
}
