/*
 * Sorts PositionsData entries by target price, highest first, because the right argument's price
 * is compared against the left's. Equal prices compare as 0.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

public final class PositionPriceComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((PositionData.PositionsData) right).getTargetPrice(), ((PositionData.PositionsData) left).getTargetPrice());
    }
}
