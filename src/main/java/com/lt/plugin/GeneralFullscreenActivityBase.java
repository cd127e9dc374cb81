/*
 * Base screen that applies a fullscreen theme and a shared layout, then either hides the close
 * view or makes it finish the activity.
 */
package com.lt.plugin;

import android.os.Bundle;
import android.view.View;

public abstract class GeneralFullscreenActivityBase extends ActivityBase{
    public static final String K_EXTRA = "k_extra";
    public static final String K_HideBackButton = "k_hidebackbutton";

    public boolean isCloseButtonHidden(){
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.PlgTheme_Fullscreen);
        setContentView(R.layout.plg_general_fullscreen_activity);
        View closeView = findViewById(R.id.close);
        // Either source hides the close view: a subclass returning true from isCloseButtonHidden,
        // or the K_HideBackButton extra, which is false when absent.
        if (isCloseButtonHidden() || getIntent().getBooleanExtra(K_HideBackButton, false)) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setOnClickListener(view -> finish());
        }
    }
}
