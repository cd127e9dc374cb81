// Stand-in for Material Components' Snackbar, not served here: a bar with a text and an optional action button,
// added at the bottom of the view's content frame and taken away after its duration.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    protected final ViewGroup parent;
    protected final LinearLayout bar;
    protected final TextView text;
    protected final int duration;
    protected final int gravity;
    private Button action;

    protected Snackbar(View view, CharSequence text, int duration, int gravity) {
        this.parent = contentFrame(view);
        this.duration = duration;
        this.gravity = gravity;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(pad * 2, pad, pad, pad);
        this.text = new TextView(view.getContext());
        this.text.setText(text);
        bar.addView(this.text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration, Gravity.BOTTOM);
    }

    /**
     * Looks only for FrameLayouts and may give null, so show does nothing; Material's Snackbar
     * also accepts a CoordinatorLayout and make throws when no parent fits.
     */
    private static ViewGroup contentFrame(View view) {
        ViewGroup found = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                found = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
        }
        return found;
    }

    /**
     * Ignored here; Material's Snackbar switches between slide and fade animations.
     */
    public Snackbar setAnimationMode(int mode) {
        return this;
    }

    public Snackbar setAction(CharSequence label, View.OnClickListener listener) {
        if (action == null) {
            action = new Button(bar.getContext(), null, android.R.attr.borderlessButtonStyle);
            action.setTextColor(Color.WHITE);
            bar.addView(action);
        }
        action.setText(label);
        action.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        if (action != null) action.setTextColor(color);
        return this;
    }

    public Snackbar setBackgroundTint(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    public Snackbar setText(CharSequence message) {
        text.setText(message);
        return this;
    }

    public Snackbar setTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    public Snackbar setTextMaxLines(int lines) {
        text.setMaxLines(lines);
        return this;
    }

    /**
     * Material queues bars one at a time and reads other durations as milliseconds; here any
     * duration but short or indefinite lasts 2750 ms.
     */
    public void show() {
        if (parent == null || bar.getParent() != null) return;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        if (duration != BaseTransientBottomBar.LENGTH_INDEFINITE) {
            bar.postDelayed(this::dismiss, duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
    }

    public boolean isShown() {
        return bar.getParent() != null && bar.isShown();
    }
}
