package cn.evvitra.ad.inland.support;

public interface ImageSource {
    /**
     * Null while the source is alive; otherwise why it is not.
     */
    String isAlive();
}
