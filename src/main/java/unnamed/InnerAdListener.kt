/*
 * Logs show and click events of an inner ad, tagged with the reward loader's logTag and loadAd;
 * neither event notifies any other listener.
 */
package unnamed

import com.kwad.sdk.api.KsInnerAd

class InnerAdListener(val innerAd: KsRewardVideoLoader) : KsInnerAd.KsInnerAdInteractionListener {
    override fun onAdShow(ksInnerAd: KsInnerAd) {
        logWarnWithAd(innerAd.logTag + "___内部广告曝光___onAdShow___type=${ksInnerAd.getType()}", innerAd.loadAd)
    }

    override fun onAdClicked(ksInnerAd: KsInnerAd) {
        logWarnWithAd(innerAd.logTag + "___内部广告点击___onAdClicked", innerAd.loadAd)

    }


}
