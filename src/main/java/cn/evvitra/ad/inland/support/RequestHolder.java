package cn.evvitra.ad.inland.support;

/**
 * A request and the listener told of its success; null when nobody listens.
 */
public class RequestHolder {
    public SuccessListener successListener;
}
