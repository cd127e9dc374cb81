package unnamed

import android.util.Pair

/** How a network loader answers a load: Pair(success, loader). */
typealias AdLoadCallback = (Pair<Boolean, BaseAdLoader>) -> Unit
