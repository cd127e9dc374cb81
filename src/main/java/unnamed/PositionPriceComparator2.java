/*
 * Compares PositionsData objects through a raw Comparator, so passing any other element type
 * raises ClassCastException.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

// Orders positions by target price, highest first
public final class PositionPriceComparator2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments reverses the natural order; compareValues ranks null lowest, so a
        // null price sorts last.
        return ComparisonsKt.compareValues(((PositionData.PositionsData) second).getTargetPrice(), ((PositionData.PositionsData) first).getTargetPrice());
    }
}
