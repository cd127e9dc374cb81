package cn.evvitra.ad.inland.support;

/**
 * A click an ad view performs on the user's behalf.
 */
public abstract class ClickAction {
    public abstract void performClick();
}
