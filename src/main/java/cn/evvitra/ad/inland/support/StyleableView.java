package cn.evvitra.ad.inland.support;

/**
 * 带样式的View
 */
public interface StyleableView {

    /**
     * Changes the background color
     * @param color Background color
     */
    void setBackgroundColor(int color);

    /**
     * Changes the color of the content, which includes: text and control components
     * @param color The color of the content
     */
    void setContentColor(int color);

    /**
     * Control visibility
     * @param value Visibility
     */
    void setVisible(boolean value);

}
