/*
 * Loads a Meishu draw ad with auto rendering on and hands the results to DrawAdLoadCallback. The
 * companion's setDrawAd stores the ad that both bidding notices use, and until it is set, those
 * notices do nothing. show does nothing and isAdReady always returns true. destroy2 releases only
 * the event loader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuDrawAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    private lateinit var hostActivity: Activity
    var drawAd: IDrawAd? = null
    private var adLoader: DrawAdEventLoader? = null
    var logTag: String? = "loadDrawAd___Ms"

    init {
        loadCallback = mLoadCallBack
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws.
        hostActivity = context as Activity
        this.loadAd = loadAd
        val drawAdSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setAutoRender(true) .build()
        adLoader = DrawAdEventLoader(context, drawAdSlot, DrawAdLoadCallback(this, loadAd))
        adLoader?.loadAd()
    }

    override fun show() {}

    override fun isAdReady(): Boolean {
        return true
    }

    override fun destroy2() {
        // drawAd is not cleared here, so notices sent after destroy2 still reach a draw ad that
        // was set earlier.
        adLoader?.destroy()
        adLoader = null
    }

    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {
        drawAd?.sendWinNotification(HashMap<String, Any>().apply {
            // The expected cost price is taken from loseBiddingData, and the highest loss price
            // from winBiddingData.
            this["expectCostPrice"] = getBiddingPrice(loseBiddingData)
            this["highestLossPrice"] = getBiddingPrice(winBiddingData)
        })
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        drawAd?.sendLossNotification(HashMap<String, Any>().apply {
            this["winPrice"] = getBiddingPrice(winBiddingData)
            // The loss reason 10001 and adnId 2 are the same for every loss notice; only winPrice
            // varies with the winning bid.
            this["lossReason"] = 10001
            this["adnId"] = 2
        })
    }

    companion object {
        @JvmStatic
        fun getLogTag(loader: MeishuDrawAdLoader): String? {
            return loader.logTag
        }

        @JvmStatic
        fun setDrawAd(loader: MeishuDrawAdLoader, mDrawAd: IDrawAd?) {
            loader.drawAd = mDrawAd
        }
    }
}
