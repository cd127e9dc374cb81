/*
 * A Runnable that, when run, reads the host's current target and passes its stored int to onIndex;
 * a null target does nothing.
 */
package cn.evvitra.ad.inland.support;

public class CallbackRunnable implements Runnable {

    public final CallbackHost host;

    public final int value;

    public CallbackRunnable(CallbackHost callbackHost, int i) {
        host = callbackHost;
        value = i;
    }

    @Override
    public void run() {
        CallbackTarget t = host.target;
        if (t != null) {
            int v = value;
            ((IndexCallback) t).onIndex(v);
        }
    }
}
