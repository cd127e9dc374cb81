package cn.evvitra.ad.inland.support;

/**
 * Supplies a value: get() asks create for a new one on every call.
 */
public abstract class ValueProvider<T> {
    public abstract T create(Object[] args);

    public T get() {
        return create(new Object[0]);
    }

    /**
     * A source that fetches a JSON value.
     */
    public interface JsonSource {
        Object fetch();
    }
}
