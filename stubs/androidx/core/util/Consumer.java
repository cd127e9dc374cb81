// Stand-in for AndroidX Core's Consumer, not served here.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
