package cn.evvitra.ad.inland.support;

/**
 * Base of the events the app log receives; startTime is when the event happened.
 */
public abstract class AdItem implements Cloneable {
    public long startTime;

    public void setTime(long time) {
        startTime = time;
    }

    @Override
    public AdItem clone() {
        try {
            return (AdItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
