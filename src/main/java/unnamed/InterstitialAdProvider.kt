/*
 * Adapts an Adgain interstitial to BaseAdLoader. load stores the LoadAd and activity, then creates
 * an InterstitialAd whose events go to an InterstitialAdEventForwarder holding this provider.
 * Readiness comes from the SDK's isReady flag. show needs the activity saved by load. The win and
 * loss reports send price maps tagged with a fixed mediation label.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.adgain.sdk.api.AdRequest
import com.adgain.sdk.api.InterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdProvider(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit):BaseAdLoader(){
    var logTag = "loadInterstitial___Adgain"
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    private var hostActivity: Activity? = null
    var interstitialAd: InterstitialAd? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(logTag+  "___isReady=${interstitialAd?.isReady}", loadAd)
        // && binds tighter than ?:, so this is isReady ?: (false && …). A loaded ad returns its
        // own isReady, and a null ad yields false.
        return interstitialAd?.isReady ?: false && interstitialAd!=null
    }

    override fun show() {
        // Before load, hostActivity is still null when passed to showAd.
        interstitialAd?.showAd(hostActivity)
    }

    override fun destroy2() {

        // Nulling the field makes isAdReady return false afterward.
        interstitialAd?.destroyAd()
        interstitialAd = null
    }

    

    override fun sendLossNotification(secondaryInitData: BinddingData?) {
        val bridInfo = HashMap<String, Any>()
        bridInfo["winPrice"] = getBiddingPrice(secondaryInitData)
        bridInfo["thirdMediation"] = "Sample_Mediation"
        interstitialAd?.sendLossNotification(bridInfo)
    }

    override fun sendWinNotification(
        primaryInitData: BinddingData?,
        secondaryWinningData: BinddingData?
    ) {
        val data = HashMap<String, Any>()
        data["expectCostPrice"] = getBiddingPrice(primaryInitData)
        data["highestLossPrice"] = getBiddingPrice(secondaryWinningData)
        data["thirdMediation"] = "Sample_Mediation"
        interstitialAd?.sendWinNotification(data)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The cast throws if the context is not an Activity.
        hostActivity = context as Activity
        val adRequest = AdRequest.Builder().setCodeId(loadAd.codeId).build()
        interstitialAd =
            InterstitialAd(adRequest, InterstitialAdEventForwarder(this, loadAd))
        interstitialAd?.loadAd()
    }
}
