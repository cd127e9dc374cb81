/*
 * Runs a Cleaner's cleanable action now. The Cleaner runs each action at most once, however often
 * clean is called.
 */
package cn.evvitra.ad.inland.support;

import java.lang.ref.Cleaner;

public final class CleanableHelper {
    public static void clean(Cleaner.Cleanable cleanable) {
        cleanable.clean();
    }
}
