/*
 * Runnable that calls onSuccess on the owner's successListener, reading that field when run rather
 * than when built, and doing nothing while it is null.
 */
package cn.evvitra.ad.inland.support;

public class SuccessCallbackRunnable implements Runnable {
    public final RequestHolder owner;

    public SuccessCallbackRunnable(final RequestHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SuccessListener listener = owner.successListener;
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
