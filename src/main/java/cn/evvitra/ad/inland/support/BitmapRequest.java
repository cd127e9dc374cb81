/*
 * A chainable request for a value of type T. It can be cancelled or polled. Callbacks for done,
 * success and failure, plus conversion and recovery steps, are attached by calls that each return
 * a request to chain on.
 */
package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.future.DoneCallback;
import com.koushikdutta.async.future.FailCallback;
import com.koushikdutta.async.future.SuccessCallback;

import java.util.concurrent.Executor;

public interface BitmapRequest<T> {
    /**
     * No implementation moves its callbacks to another thread, so the request itself is returned.
     */
    default BitmapRequest<T> executorThread(Executor executor) {
        return this;
    }

    boolean cancel();

    boolean isCancelled();

    boolean isDone();

    T tryGet();

    Exception tryGetException();

    void setCallback(TaskCallback callback);

    BitmapRequest<T> done(DoneCallback<T> callback);

    BitmapRequest<T> success(SuccessCallback<T> callback);

    BitmapRequest<T> fail(FailCallback callback);

    BitmapRequest<T> then(ThenCallback action);

    BitmapRequest<T> thenConvert(ThenConvertCallback action);

    BitmapRequest<T> failConvert(ConvertFailCallback callback);

    BitmapRequest<T> failRecover(RecoverCallback callback);
}
