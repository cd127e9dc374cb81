package unnamed;

import cn.evvitra.ad.inland.support.fq;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments reach the helper in swapped order, and both pairs must hold Integer
        // seconds.
        return fq.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
    }
}
