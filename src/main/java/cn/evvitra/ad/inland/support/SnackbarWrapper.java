/*
 * Presents one snackbar API over two implementations: a TSnackbar shown at the top, or a Material
 * Snackbar at the bottom. The constructor builds exactly one and leaves the other field null, and
 * every later method checks topSnackbar first and forwards to whichever exists. Setters return
 * this so calls can be chained before show().
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lt.plugin.topsnackbar.TSnackbar;

public class SnackbarWrapper {

    /**
     * The same duration value is passed to whichever bar is built.
     */
    public static final int DURATION_LONG = BaseTransientBottomBar.LENGTH_LONG;
    public static final int DURATION_SHORT = BaseTransientBottomBar.LENGTH_SHORT;
    public static final int DURATION_INDEFINITE = BaseTransientBottomBar.LENGTH_INDEFINITE;
    /**
     * Only GRAVITY_TOP selects the top bar; 0 or any other value produces the bottom Material bar.
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_BOTTOM = 0;

    public final TSnackbar topSnackbar;
    public final Snackbar materialSnackbar;

    public static SnackbarWrapper make(int gravity, @NonNull View view, @NonNull CharSequence text, int duration) {
        return new SnackbarWrapper(gravity, view, text, duration);
    }

    public SnackbarWrapper(int gravity, @NonNull View view, @NonNull CharSequence text, int duration) {
        if (gravity == GRAVITY_TOP) {
            this.topSnackbar = TSnackbar.make(view, text, duration);
            this.materialSnackbar = null;
        } else {
            this.topSnackbar = null;
            // Only the Material bar gets the slide animation mode; the top bar keeps its own
            // default.
            this.materialSnackbar = Snackbar.make(view, text, duration)
                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        }
        // Text starts white on both kinds of bar, and a later textColor call replaces it.
        textColor(Color.WHITE);
    }

    public SnackbarWrapper action(CharSequence text, View.OnClickListener listener) {
        if (topSnackbar != null) {
            topSnackbar.setAction(text, listener);
        } else {
            materialSnackbar.setAction(text, listener);
        }
        return this;
    }

    public SnackbarWrapper actionTextColor(@ColorInt int color) {
        if (topSnackbar != null) {
            topSnackbar.setActionTextColor(color);
        } else {
            materialSnackbar.setActionTextColor(color);
        }
        return this;
    }

    public SnackbarWrapper backgroundTint(@ColorInt int color) {
        if (topSnackbar != null) {
            topSnackbar.setBackgroundTint(color);
        } else {
            materialSnackbar.setBackgroundTint(color);
        }
        return this;
    }

    /**
     * dismiss returns nothing, so it ends a chain rather than continuing it.
     */
    public void dismiss() {
        if (topSnackbar != null) {
            topSnackbar.dismiss();
        } else {
            materialSnackbar.dismiss();
        }
    }

    /**
     * Asks the bar that was built; because the constructor sets exactly one field, the null field
     * is never dereferenced.
     */
    public boolean isShown() {
        return topSnackbar != null ? topSnackbar.isShown() : materialSnackbar.isShown();
    }

    public SnackbarWrapper show() {
        if (topSnackbar != null) {
            topSnackbar.show();
        } else {
            materialSnackbar.show();
        }
        return this;
    }

    public SnackbarWrapper text(CharSequence text) {
        if (topSnackbar != null) {
            topSnackbar.setText(text);
        } else {
            materialSnackbar.setText(text);
        }
        return this;
    }

    public SnackbarWrapper textColor(@ColorInt int color) {
        if (topSnackbar != null) {
            topSnackbar.setTextColor(color);
        } else {
            materialSnackbar.setTextColor(color);
        }
        return this;
    }

    public SnackbarWrapper textMaxLines(int lines) {
        if (topSnackbar != null) {
            topSnackbar.setTextMaxLines(lines);
        } else {
            materialSnackbar.setTextMaxLines(lines);
        }
        return this;
    }

}
