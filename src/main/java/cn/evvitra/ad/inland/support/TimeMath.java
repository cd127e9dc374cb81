package cn.evvitra.ad.inland.support;

public final class TimeMath {
    /**
     * now - then, in the unit both are given in.
     */
    public static long difference(long now, long then) {
        return now - then;
    }
}
