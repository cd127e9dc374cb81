/*
 * Loads native express feed ads with a slot built from the LoadAd, handing itself to
 * NativeExpressAdListener2. Bidding outcomes and destroy act on every ad in ads. After destroy2,
 * ads is empty and expressAd is null.
 */
package unnamed

import android.content.Context
import android.view.View
import com.jutui.ads.core.JuTuiAdSlot
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.jutui.ads.core.nativeex.JuTuiNativeExpressAd
import com.jutui.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JutFeedLoader(mLoadCallBack: AdLoadCallback) : BaseAdLoader() {

    var expressAd: JuTuiNativeExpressAd? = null
    var expressView: View? = null
    private var context: Context? = null

    var loadCallBack: AdLoadCallback? = mLoadCallBack
    var logTag = "loadFeedAd___JuT"

    override fun show() {
    }

    override fun isAdReady(): Boolean {
        return true
    }

    /**
     * Ads that receive win and loss notices and are destroyed by destroy2. Null entries are
     * skipped.
     */
    var ads: MutableList<NativeExpressAd?> = mutableListOf()
    override fun sendLossNotification(data: BinddingData?) {
        // A loss is reported with the price taken from data, the PRICE_FILTER reason and an empty
        // extra string.
        ads.run { forEach { it?.notifyLoss(BaseAdLoader.getBiddingPrice(data), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER,"") } }

    }

    fun load(mContext: Context, adLoad: LoadAd) {
        this.loadAd = adLoad
        this.context = mContext
        // 信息流广告位
        val juTuiAdSlot =
            JuTuiAdSlot.Builder().setSlotId(adLoad.codeId).setAdType(1)
                .setExpressViewAcceptedSize(adLoad.width ?: 300, 0).setMuted(loadAd?.videoMuted == 1)
                .setMaxAdNum(adLoad.loadCount ?: 1)
                .build()
        expressAd = JuTuiNativeExpressAd(mContext, juTuiAdSlot,NativeExpressAdListener2(this,adLoad))
        expressAd?.loadAd()
    }


    override fun sendWinNotification(
        data: BinddingData?,
        highEcpmBiddingData: BinddingData?
    ) {
        ads.run { forEach { it?.notifyWin(BaseAdLoader.getBiddingPrice(data)) } }
    }

    override fun destroy2() {
        ads.forEach {
            it?.let {
                it.destroy()
            }
        }
        // The list is cleared after each entry is destroyed, so a later notice reaches no ad.
        ads.clear()
        expressAd = null
    }

}
