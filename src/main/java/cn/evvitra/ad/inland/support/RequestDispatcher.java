package cn.evvitra.ad.inland.support;

public final class RequestDispatcher {
    /**
     * A value to dispatch under a key, with its options.
     */
    public static class DispatchConfig {
        public String key;
        public Object value;
        public Object options;
    }

    public static void dispatch(RequestContext context, Object value, Object options) {
        context.accept(value, options);
    }
}
