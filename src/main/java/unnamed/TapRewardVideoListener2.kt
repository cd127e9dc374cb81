/*
 * Handles TapAd reward-video load results for a TapRewardAd. onError records the code and message
 * and then reports failure. onRewardVideoAdLoad does nothing; success is reported only from
 * onRewardVideoCached, which stores the ad, takes its price as status and attaches a
 * TapRewardVideoListener for playback events.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class TapRewardVideoListener2(
    private val owner: TapRewardAd,
    private val ad: LoadAd
) : TapAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${owner.tag}___onSplashAdLoadFail___code=$code,message=$message", ad)

        // The numeric code is kept as text in the model AdError.
        owner.error = AdError(code.toString(), message)
        owner.loadCallback?.invoke(Pair(false, owner))
    }

    override fun onRewardVideoAdLoad(tapRewardVideoAd: TapRewardVideoAd?) {
    }

    override fun onRewardVideoCached(tapRewardVideoAd: TapRewardVideoAd?) {
        AdUtils.logWarnWithAd("${owner.tag}___onRewardVideoCached${if(AppConfig.testMode)"___cpm=${owner.status}___" else ""}",ad)

        owner.rewardVideoAd = tapRewardVideoAd

        // A missing ad or price sets status to 0; otherwise the price is converted with toInt.
        owner.status = owner.rewardVideoAd?.price?.toInt() ?: 0
        // Playback callbacks are wired here, before loadCallback runs, so they are in place once
        // the owner learns the ad is ready.
        owner.rewardVideoAd?.setRewardAdInteractionListener(TapRewardVideoListener(owner, ad))

        owner.loadCallback?.invoke(Pair(true, owner))
    }
}
