package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.future.TransformFuture;

/**
 * AndroidAsync's TransformFuture under this project's name: consume turns the F result into T.
 */
public abstract class AsyncTask<T, F> extends TransformFuture<T, F> {
    protected abstract void consume(F result) throws Exception;

    @Override
    protected void transform(F result) throws Exception {
        consume(result);
    }
}
