/*
 * Adapts a RequestDispatcher.DispatchConfig into a BaseAction. applyTo passes the context, the
 * config's value and its options to RequestDispatcher.dispatch. The key comes from the config, the
 * name is given at construction, isEnabled is always true, and release does nothing.
 */
package cn.evvitra.ad.inland.support;

public class ActionWrapper extends BaseAction {

    public final RequestDispatcher.DispatchConfig config;
    public final String name;


    public ActionWrapper(final RequestDispatcher.DispatchConfig config, String name) {
        this.config = config;
        this.name = name;
    }


    @Override
    public void applyTo(RequestContext context) {
        RequestDispatcher.dispatch(context, config.value, config.options);
    }


    @Override
    public String getKey() {
        return config.key;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void release() {
    }
}
