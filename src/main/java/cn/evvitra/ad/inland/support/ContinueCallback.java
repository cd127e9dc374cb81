package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Continuation;

/**
 * Callback receiving a Continuation and a CompletedCallback; implementations may throw any
 * Exception.
 */
public interface ContinueCallback {
    void onContinue(Continuation continuation, CompletedCallback completedCallback) throws Exception;
}
