package cn.evvitra.ad.inland.support;

/**
 * Takes no argument and returns nothing; failures can only surface as unchecked exceptions.
 */
public interface ActionCallback {
    void run();
}
