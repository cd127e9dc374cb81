/*
 * Wraps a splash SDK bidder behind BaseAdLoader. load must run first: it stores the activity and
 * loadAd, builds the spread object keyed by codeId with a load listener and a display listener,
 * then starts the request. spreadAd can be set from outside through the companion, and isAdReady
 * and show act on it. Bid outcomes and destroy2 act on the spread object, so they do nothing
 * before load or after destroy2.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLSpread
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FunLinkSplashSource constructor(
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    var spreadAd: SpreadLoadListener.SpreadAd? = null
    val logTag: String = "loadSplash___FunLink"
    private var spread: FLSpread? = null

    override fun sendLossNotification(bindData: BinddingData?) {
        // A loss uploads false with the price taken from bindData and 0 as the other price.
        spread?.biddingResultUpload(
            false,
            getBiddingPrice(bindData), 0
        )
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(
            "${logTag}___isReady=${spreadAd?.isAdReady()}",
            loadAd
        )
        return spreadAd?.isAdReady() == true && spreadAd != null
    }

    override fun show() {
        container?.let { containerView ->
            spreadAd?.show(containerView)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // context must be an Activity, or this cast throws ClassCastException.
        activity = context as Activity
        this@FunLinkSplashSource.loadAd = loadAd
        spread = FLSpread.Builder(activity).setKey(
            loadAd.codeId
        ).setSpreadLoadListener(SpreadAdLoadListener(this, loadAd))
            .setSpreadListener(FlSpreadAdListener(this,loadAd)).build()
        spread?.requestSpread()
    }

    override fun sendWinNotification(bidBindDataModel: BinddingData?, bindingData: BinddingData?) {
        // A win uploads true with the first binding's price followed by the second binding's
        // price.
        spread?.biddingResultUpload(
            true, getBiddingPrice(bidBindDataModel),
            getBiddingPrice(bindingData)
        )
    }

    override fun destroy2() {
        spread?.destroy()
        spread = null
        spreadAd = null
    }

    companion object {
        @JvmStatic
        fun getLogTag(source: FunLinkSplashSource): String = source.logTag

        @JvmStatic
        fun setSpreadAd(source: FunLinkSplashSource, ad: SpreadLoadListener.SpreadAd?) {
            source.spreadAd = ad
        }
    }
}
