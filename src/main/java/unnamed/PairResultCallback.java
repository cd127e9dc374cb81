/*
 * Single-method callback that receives a result as an Android Pair.
 */
package unnamed;

import android.util.Pair;

public interface PairResultCallback {
    void onResult(Pair pair);
}
