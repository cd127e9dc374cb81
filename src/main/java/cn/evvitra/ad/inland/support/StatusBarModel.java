package cn.evvitra.ad.inland.support;

/**
 * The status bar of a presented page: hidden, or translucent over the page.
 */
public class StatusBarModel {
    public boolean hidden;
    public boolean translucent;
}
