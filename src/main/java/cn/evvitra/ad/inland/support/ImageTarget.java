package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.future.DoneCallback;
import com.koushikdutta.async.future.FailCallback;
import com.koushikdutta.async.future.SuccessCallback;

import java.util.concurrent.Executor;

/**
 * Narrows the BitmapRequest contract for image loading. Adds withBitmapInfo, which yields a
 * request typed to BitmapInfo instead of a plain result.
 */
public interface ImageTarget extends BitmapRequest {

    @Override
    default BitmapRequest executorThread(Executor executor) {
        return BitmapRequest.super.executorThread(executor);
    }

    /**
     * Cancel the request.
     */
    @Override
    boolean cancel();

    /**
     * Returns true if the request has been canceled.
     */
    @Override
    boolean isCancelled();

    /**
     * Returns true if the request has completed.
     */
    @Override
    boolean isDone();

    /**
     * Try to get the result.
     */
    @Override
    Object tryGet();

    /**
     * Try to get the exception.
     */
    @Override
    Exception tryGetException();

    /**
     * Set the task's callback.
     *
     * @param callback task callback
     */
    @Override
    void setCallback(TaskCallback callback);

    /**
     * Adds a DoneCallback.
     */
    @Override
    BitmapRequest done(DoneCallback callback);

    /**
     * Adds a SuccessCallback.
     */
    @Override
    BitmapRequest success(SuccessCallback callback);

    /**
     * Adds a FailCallback.
     */
    @Override
    BitmapRequest fail(FailCallback callback);

    /**
     * Attaches a ThenCallback.
     */
    @Override
    BitmapRequest then(ThenCallback action);

    /**
     * Attaches a ThenConvertCallback.
     */
    @Override
    BitmapRequest thenConvert(ThenConvertCallback action);

    /**
     * Attaches a ConvertFailCallback.
     */
    @Override
    BitmapRequest failConvert(ConvertFailCallback callback);

    /**
     * Attaches a RecoverCallback.
     */
    @Override
    BitmapRequest failRecover(RecoverCallback callback);

    BitmapRequest<BitmapInfo> withBitmapInfo();
}
