// Stand-in for AndroidX Core's WindowInsetsCompat, not served here: the framework's inset types.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    private WindowInsetsCompat() {
    }

    public static final class Type {
        private Type() {
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }
    }
}
