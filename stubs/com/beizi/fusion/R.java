// Stand-in for the BeiZi SDK's R, not served here: its badge text colour is the framework's primary text selector.
package com.beizi.fusion;

public final class R {
    public static final class color {
        public static final int beizi_button_text_selector = android.R.color.primary_text_light;
    }
}
