/*
 * Declares one type that is both an AndroidAsync Future and a Cancellable, so a single object
 * carries result callbacks and cancellation. It adds no members of its own; each method overrides
 * one from those parents.
 */
package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.future.DoneCallback;
import com.koushikdutta.async.future.FailCallback;
import com.koushikdutta.async.future.FailConvertCallback;
import com.koushikdutta.async.future.FailRecoverCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.future.SuccessCallback;
import com.koushikdutta.async.future.ThenCallback;
import com.koushikdutta.async.future.ThenFutureCallback;

/**
 * Merges AndroidAsync's Future and Cancellable. The overrides return raw Future, so a chained call
 * loses T.
 */
public interface PendingTask<T> extends Future<T>, Cancellable {

    @Override
    Future done(DoneCallback callback);

    @Override
    Future fail(FailCallback callback);

    @Override
    Future failConvert(FailConvertCallback callback);

    @Override
    Future failRecover(FailRecoverCallback callback);

    @Override
    Future success(SuccessCallback callback);

    @Override
    Future then(ThenFutureCallback callback);

    @Override
    Future thenConvert(ThenCallback callback);

    @Override
    boolean isDone();

    @Override
    boolean isCancelled();

    @Override
    boolean cancel();

    /**
     * tryGet returns T, unlike the chaining methods above, so it keeps the type parameter.
     */
    @Override
    T tryGet();

    @Override
    Exception tryGetException();

    @Override
    void setCallback(FutureCallback callback);

    @Override
    boolean setParent(TaskParent assignee);

}
