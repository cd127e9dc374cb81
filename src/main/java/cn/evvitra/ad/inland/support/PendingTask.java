package cn.evvitra.ad.inland.support;

/**
 * Merges BitmapRequest and Cancellable. The overrides return raw BitmapRequest, so a chained call
 * loses T.
 */
public interface PendingTask<T> extends BitmapRequest<T>, Cancellable {

    @Override
    BitmapRequest done(DoneCallback callback);

    @Override
    BitmapRequest fail(FailCallback callback);

    @Override
    BitmapRequest failConvert(ConvertFailCallback callback);

    @Override
    BitmapRequest failRecover(RecoverCallback callback);

    @Override
    BitmapRequest success(SuccessCallback callback);

    @Override
    BitmapRequest then(ThenCallback callback);

    @Override
    BitmapRequest thenConvert(ThenConvertCallback callback);

    @Override
    boolean isDone();

    @Override
    boolean isCancelled();

    @Override
    boolean cancel();

    @Override
    Object tryGet();

    @Override
    Exception tryGetException();

    @Override
    void setCallback(TaskCallback callback);

    @Override
    boolean setParent(TaskParent assignee);

}
