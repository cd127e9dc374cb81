package cn.evvitra.ad.inland.support;

/**
 * The request an action works on: it takes the values dispatched to it, with their options.
 */
public interface RequestContext {
    void accept(Object value, Object options);
}
