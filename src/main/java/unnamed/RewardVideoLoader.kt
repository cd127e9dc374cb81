/*
 * Loads a DM template ad through the SDK's feed-template request, passing a
 * DomobTemplateLoadListener. isAdReady is always true and show does nothing. Bid results and
 * destroy act on templateAd, which this class never assigns. While templateAd is null, those calls
 * do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var logTag = "loadRewardVideo___DM"
    var templateAd: DMTemplateAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    //模板广告
    override fun isAdReady() = true

    override fun show() {
    }

    fun load(context: Context, loadAd: LoadAd) {
        activity = context as Activity
        this.loadAd = loadAd
        // The request ID comes from loadAd.appId and the code ID from loadAd.codeId, and video
        // sound starts muted.
        val config = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setCodeId(loadAd.codeId)
            .setCloseVideoSound(true)
        DMAdSdk.getInstance().loadFeedAdTemplate(context, config,
            DomobTemplateLoadListener(this@RewardVideoLoader, loadAd)
        )
    }

    /**
     * The loss code is always UNKNOWN, whatever the winning source.
     */
    override fun sendLossNotification(data: BinddingData?) {
        templateAd?.biddingFailed(getBiddingPrice(data), DMAdBiddingCode.UNKNOWN)
    }


    /**
     * Only data2 supplies the price.
     */
    override fun sendWinNotification(data: BinddingData?, data2: BinddingData?) {
        templateAd?.biddingSuccess(getBiddingPrice(data2))
    }

    /**
     * Clearing the field turns later notifications and destroys into no-ops.
     */
    override fun destroy2() {
        templateAd?.destroy()
        templateAd = null
    }
}
