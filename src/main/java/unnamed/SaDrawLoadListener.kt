/*
 * Receives SA draw-ad load results for YouTDrawLoader. A loaded ad is stored on owner.drawAd,
 * given interaction and video listeners, and rendered. A null ad or onError ends with
 * loadCallback(false).
 */
package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.draw.SADrawAd
import com.alliance.ssp.ad.api.draw.SADrawAdLoadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SaDrawLoadListener(
    private val owner: YouTDrawLoader,
    private val loadAd: LoadAd
) : SADrawAdLoadListener {

    override fun onDrawAdLoad(sadrawAd: SADrawAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onDrawAdLoad", loadAd)
        // The result is stored before the null check, so a null result also clears any earlier ad.
        owner.drawAd = sadrawAd
        if (sadrawAd == null) {
            // owner.error is not set on this path, so it keeps whatever value it had before.
            owner.loadCallback?.invoke(Pair.create(false, owner))
            return
        }
        // Both listeners are attached before render() so render events reach them. A null ad is
        // reported as a load failure above.
        owner.drawAd?.setDrawAdInteractionListener(FeedDrawListener(owner, loadAd))
        owner.drawAd?.setDrawAdVideoListener(DrawAdVideoListener(owner, loadAd))
        owner.drawAd?.render()
    }

    /**
     * The resource-load event is ignored.
     */
    override fun onResourceLoad() {
    }

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onError___code=$code,message=$message", loadAd)
        owner.error = AdError(code.toString(), message)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
