// Stand-in for AndroidAsync's FutureCallback (Ion's dependency, not served as a whole here): a result or its error.
package com.koushikdutta.async.future;

public interface FutureCallback<T> {
    void onCompleted(Exception e, T result);
}
