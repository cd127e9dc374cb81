package cn.evvitra.ad.inland.support;

/**
 * Ad data read from a loader's source, as it was read.
 */
public class AdData2 extends AdItem {
    public final String raw;

    public AdData2(String raw) {
        this.raw = raw;
    }
}
