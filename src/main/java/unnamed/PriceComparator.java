/*
 * Casts both arguments to BaseAdLoader and compares the target prices of their load records, so
 * any other element type causes a ClassCastException.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Comparator;

// Orders ad loaders by target price, highest first.
public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        LoadAd loadAd = ((BaseAdLoader) obj2).getLoadAd();
        Integer price = loadAd != null ? Integer.valueOf(loadAd.getTargetPrice()) : null;
        LoadAd loadAd1 = ((BaseAdLoader) obj).getLoadAd();
        // The second loader's price is compared against the first's, which reverses the order:
        // prices 100 and 200 give compareValues(200, 100) > 0, putting 200 first. compareValues
        // treats null as smallest, so loaders without a load record sort last.
        return ComparisonsKt.compareValues(price, loadAd1 != null ? Integer.valueOf(loadAd1.getTargetPrice()) : null);
    }
}
