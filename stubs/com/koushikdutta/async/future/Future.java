// Stand-in for AndroidAsync's Future (Ion's dependency, not served as a whole here): a pending result that can be
// cancelled; its callback runs once, on the main thread.
package com.koushikdutta.async.future;

public interface Future<T> {
    void setCallback(FutureCallback<T> callback);

    boolean cancel();
}
