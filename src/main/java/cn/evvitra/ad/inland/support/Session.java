package cn.evvitra.ad.inland.support;

/**
 * An activity page view: its name, the page before it, whether it is a new launch, and its
 * duration (-1 while it is open).
 */
public class Session extends AdItem {
    public String name;
    public String referrer;
    public int newLaunch;
    public long durationMillis;
}
