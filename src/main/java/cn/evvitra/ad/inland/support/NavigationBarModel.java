package cn.evvitra.ad.inland.support;

import android.graphics.Color;

/**
 * The navigation bar of a presented page: title, visibility, font colour and background.
 */
public class NavigationBarModel {
    public String title;
    public boolean hidden;
    public boolean hiddenTitle;
    public boolean lightFontColor;
    public String backgroundColor;

    /** The bar colour, white when no valid colour is given. */
    public int getBackgroundColor() {
        try {
            return Color.parseColor(backgroundColor);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
