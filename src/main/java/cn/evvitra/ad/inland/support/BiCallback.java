package cn.evvitra.ad.inland.support;

/**
 * A callback that takes two values, such as a status code and a message.
 */
public interface BiCallback<A, B> {
    void callback(A first, B second);
}
