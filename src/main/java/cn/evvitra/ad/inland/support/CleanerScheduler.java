/*
 * Ties a cancel action to an anchor object's reachability through one shared
 * java.lang.ref.Cleaner. The returned Runnable lets a caller run that cleanup early through
 * CleanableHelper.
 */
package cn.evvitra.ad.inland.support;

import java.lang.ref.Cleaner;
import java.util.Objects;

public final class CleanerScheduler extends BaseScheduler {

    public final Cleaner cleaner = Cleaner.create();

    @Override
    public final Runnable registerCleaner(Runnable canceler, Object anchor) {
        Cleaner.Cleanable cleanable = cleaner.register(anchor, canceler);
        Objects.requireNonNull(cleanable);
        return () -> CleanableHelper.clean(cleanable);
    }
}
