/*
 * Fetches a Tencent GDT splash ad without showing it, then shows it into container later.
 * loadSplash builds SplashAD with a SplashAdListener5 bound to this loader and calls fetchAdOnly.
 * Readiness follows the SDK's isValid. Bidding outcomes are sent as maps: a win carries this ad's
 * price and the highest losing price, and a loss carries the winner's price, a loss reason and an
 * ADN id.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.splash.SplashAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtSplashAd(mLoadCallBack: (data: Pair<@ParameterName(name = "isSuccess") Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    internal var splashAd: SplashAD? = null
    private var context: Context? = null
    /**
     * sendLossNotification reads this to pick the loss reason, and only true gives reason 1.
     */
    internal var bidWon: Boolean? = false
    internal val logTag: String = "loadSplash___GDT"
    val loadCallback: (data: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${splashAd?.isValid}", loadAd)
        return splashAd?.isValid == true && splashAd != null
    }

    override fun show() {
        // Showing needs a container that has already been set, otherwise the call does nothing.
        if (container != null && splashAd != null) {
            splashAd?.showAd(container)
        }
    }

    override fun destroy2() {
        // Only the reference is cleared; no SDK destroy call is made.
        splashAd = null
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        val winReasons = HashMap<String, Any>()
        winReasons["winPrice"] = getBiddingPrice(binddingData) // 竞胜价
        // A false or null bidWon gives reason 2.
        winReasons["lossReason"] = if (bidWon == true) 1 else 2

        // A GDT winner with bindingType 1 gets adnId 2 and other GDT winners get 1. Every other
        // source, including a null binddingData, gets 4.
        when (binddingData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_GDT.code -> {
                if (binddingData?.mAdLoad?.bindingType == 1) {
                    winReasons["adnId"] = 2 // 竞胜的ADN渠道
                } else {
                    winReasons["adnId"] = 1 // 竞胜的ADN渠道
                }
            }

            else -> {
                winReasons["adnId"] = 4 // 竞胜的ADN渠道
            }
        }
        splashAd?.sendLossNotification(winReasons)
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.context = context
        splashAd = SplashAD(context, loadAd.codeId, SplashAdListener5(this, loadAd))
        splashAd?.fetchAdOnly()
    }

    override fun sendWinNotification(binddingData: BinddingData?, otherDate: BinddingData?) {
        val winReasons = HashMap<String, Any>()
        winReasons["expectCostPrice"] = getBiddingPrice(binddingData) // 本广告的价格
        winReasons["highestLossPrice"] = getBiddingPrice(otherDate)// 本次竞争中的最高失败价格
        splashAd?.sendWinNotification(winReasons)
    }
}
