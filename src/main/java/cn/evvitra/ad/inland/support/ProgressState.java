package cn.evvitra.ad.inland.support;

/**
 * A page's request to show or hide the loading popup, with its style and colours.
 */
public class ProgressState {
    public boolean visible;
    public int style;
    public int foregroundColor;
    public int backgroundColor;
}
