/*
 * Wraps a FunLink FLVideo rewarded video as a BaseAdLoader. load builds the video from the slot
 * key, the user id and a Gson JSON payload that carries the encrypted reward callback. It attaches
 * a check listener and an FlVideoCallback bound to this adapter, then requests the ad. The other
 * methods act on flAd and do nothing once destroy2 has nulled it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLVideo
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FunLinkRewardVideoAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {

    var flAd: FLVideo? = null
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag: String? = "loadRewardVideo___FunLink"

    fun load(context: Context, loadAd: LoadAd) {
        activity = context as Activity
        this.loadAd = loadAd
        // The custom data becomes the JSON object {"extraData": <encrypted callback>} when it is
        // serialized below.
        val ext = hashMapOf<String, Any>().apply {
            put("extraData", encryptRewardCallback(context))
        }
        flAd = FLVideo.Builder(activity) // 设置被激励Activity
            .setKey(loadAd.codeId) //  广告位id
            .setUserId(loadAd.userId ?: "")//  设置UserId
            .setCustomData(Gson().toJson(ext))// 设置自定义参数
            .apply {
                setAdViewVideoCheckListener(FlVideoCheckListener())
            }.setVideoListener(FlVideoCallback(this@FunLinkRewardVideoAdapter, loadAd)).build()
        flAd?.requestRewardVideo()
    }

    override fun destroy2() {
        flAd?.destroy()
        flAd = null
    }

    override fun isAdReady(): Boolean {
        logWarnWithAd("${tag}___isReady=${flAd?.isReady}", loadAd)
        return flAd?.isReady == true && flAd != null
    }

    override fun show() {
        flAd?.show(activity)
    }

    override fun sendLossNotification(data: BinddingData?) {
        // A loss uploads false, the winner's price and 0. A win sends this bid's price and the
        // runner-up's price instead.
        flAd?.biddingResultUpload(false, getBiddingPrice(data), 0)
    }

    override fun sendWinNotification(
            mineBiddingData: BinddingData?,
            secondBiddingData: BinddingData?
    ) {
        flAd?.biddingResultUpload(
                true, getBiddingPrice(mineBiddingData), getBiddingPrice(secondBiddingData)
        )
    }
}
