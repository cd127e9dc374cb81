/*
 * Builds the value once on the first get, using double-checked locking. If create returns null,
 * the next get calls it again.
 */
package cn.evvitra.ad.inland.support;

public abstract class LazyValue<T> {

    public volatile T value;

    public abstract T create(Object... args);

    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
