package cn.evvitra.ad.inland.support;

/**
 * A callback that takes one value.
 */
public interface UnaryCallback<T> {
    void callback(T value);
}
