/*
 * Opens PresentActivity with a JSON page model in its K_MODEL extra and checks what the model
 * selects: the theme's fullscreen and translucent-status flags and the root container's layout
 * class. It also checks that action 3 finishes the page.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bide.haoyoukan.buhaokan.coi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresentActivityTest {
    private static PresentActivity present(String model) {
        Intent intent = new Intent(App.getInstance(), PresentActivity.class).putExtra(PresentActivity.K_MODEL, model);
        return Robolectric.buildActivity(PresentActivity.class, intent).setup().get();
    }

    /**
     * Reads one boolean attribute from the activity's resolved theme, defaulting to false; the
     * finally block recycles the TypedArray even if reading throws.
     */
    private static boolean themeFlag(Activity activity, int attr) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @Test
    public void statusBarPicksThemeAndLayout() {
        PresentActivity plain = present("{\"url\":\"https://app.example.com/p\"}");
        assertTrue(plain.findViewById(R.id.container) instanceof LinearLayout);
        assertEquals(false, themeFlag(plain, android.R.attr.windowFullscreen));

        // With both hidden and translucent set, hidden wins: fullscreen is on and translucent
        // status is off.
        PresentActivity hidden = present("{\"statusBar\":{\"hidden\":true,\"translucent\":true}}");
        assertTrue(themeFlag(hidden, android.R.attr.windowFullscreen));
        assertEquals(false, themeFlag(hidden, android.R.attr.windowTranslucentStatus));
        // A plain model gets a LinearLayout container; a hidden status bar, or a hidden navigation
        // bar below, switches it to RelativeLayout.
        assertTrue(hidden.findViewById(R.id.container) instanceof RelativeLayout);

        PresentActivity translucent = present("{\"statusBar\":{\"translucent\":true}}");
        assertTrue(themeFlag(translucent, android.R.attr.windowTranslucentStatus));

        PresentActivity noNavBar = present("{\"navigationBar\":{\"hidden\":true}}");
        assertTrue(noNavBar.findViewById(R.id.container) instanceof RelativeLayout);
    }

    @Test
    public void actionThreeClosesThePage() {
        PresentActivity page = present("{\"url\":\"https://app.example.com/p\"}");
        page.onAction(3);
        assertTrue(page.isFinishing());
    }
}
