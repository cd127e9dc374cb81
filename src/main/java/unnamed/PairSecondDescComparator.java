/*
 * Orders kotlin Pairs by their Integer second value, largest first, e.g. seconds 3, 7, 5 sort as
 * 7, 5, 3. Null seconds sort last.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondDescComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues((Integer) ((Pair) right).getSecond(), (Integer) ((Pair) left).getSecond());
    }
}
