// Stand-in for TSnackbar (a snackbar that shows at the top), not served here: the Material Snackbar stand-in,
// added at the top of the content frame.
package com.lt.plugin.topsnackbar;

import android.view.Gravity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class TSnackbar extends Snackbar {
    private TSnackbar(View view, CharSequence text, int duration) {
        super(view, text, duration, Gravity.TOP);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(view, text, duration);
    }
}
