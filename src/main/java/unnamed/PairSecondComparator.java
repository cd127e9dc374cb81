/*
 * Orders kotlin Pairs by their Integer second value, largest first, with null seconds last, so
 * (a,5) sorts before (b,2).
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
    }
}
