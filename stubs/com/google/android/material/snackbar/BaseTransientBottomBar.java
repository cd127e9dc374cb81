// Stand-in for Material Components' BaseTransientBottomBar, not served here: its duration and animation constants.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int ANIMATION_MODE_SLIDE = 1;
}
