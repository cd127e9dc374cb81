/*
 * Wraps a Baidu RewardVideoAd in the BaseAdLoader contract: load creates the SDK ad with its
 * listener and starts the request, isAdReady and show delegate to it, and the two bidding methods
 * report an auction result back through the same object. Every method reaches the SDK ad through
 * the nullable rewardAd, so until load runs, or after destroy2, they do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduRewardVideoAd(var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val tag = "loadRewardVideo___Bd"

    /**
     * Cleared by destroy2; while null, isAdReady returns false.
     */
    var rewardAd: RewardVideoAd? = null


    public override fun isAdReady(): Boolean {
            AdUtils.logWarnWithAd(
                StringBuilder().append(this.tag).append("___isReady=")
                    .append(this.rewardAd?.isReady())
                    .toString(), this.loadAd
            )
            return (this.rewardAd?.isReady() ?: false) && this.rewardAd != null
        }

    public override fun show() {
        this.rewardAd?.show()
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity, or this cast throws ClassCastException before any ad is
        // created.
        val activity = context as Activity
        this.activity = activity
        val rewardVideoAd: RewardVideoAd =
            RewardVideoAd(activity, loadAd.codeId, RewardVideoAdListener4(this, loadAd))
        this.rewardAd = rewardVideoAd
        rewardVideoAd.setUserId(loadAd.userId)
        // The user id and extra info are attached after the ad is created and before load() is
        // called, so they are in place for the request.
        this.rewardAd?.setExtraInfo(this.encryptRewardCallback(context))
        this.rewardAd?.load()
    }

    public override fun sendLossNotification(binddingData: BinddingData?) {
        val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
        hashMap.put(
            "ecpm",
            if (BaseAdLoader.getBiddingPrice(binddingData) <= 0) 1 else BaseAdLoader.getBiddingPrice(binddingData)
        )
        val code: String? = binddingData?.mAdLoad?.adSource?.code
        // The source code of the given BinddingData picks adn: both CSJ codes give 1, GDT 2, KS 3,
        // SigMob 4, TopOn 5, Baidu 9, and any other or null code gives 10.
        val adn: Int = if ((code != SdkEnum.TYPE_CSJ.code) && (code != SdkEnum.TYPE_CSJ_GroMore.code)) {
            if ((code == SdkEnum.TYPE_GDT.code)) {
                2
            } else if ((code == SdkEnum.TYPE_KS.code)) {
                3
            } else if ((code == SdkEnum.TYPE_SigMob.code)) {
                4
            } else if ((code == SdkEnum.TYPE_TopOnSDK.code)) {
                5
            } else if ((code == SdkEnum.TYPE_BD.code)) {
                9
            } else {
                10
            }
        } else {
            1
        }
        hashMap.put("adn", adn)
        hashMap.put("ad_t", 7)
        hashMap.put("ad_time", System.currentTimeMillis() / 1000)
        hashMap.put("bid_t", 3)
        hashMap.put("reason", "203")
        hashMap.put("is_s", 2)
        hashMap.put("is_c", 2)
        val biddingFailCallback: BaiduBiddingListener = BaiduBiddingListener(this)
        this.rewardAd?.biddingFail(hashMap, biddingFailCallback)
    }

    public override fun sendWinNotification(winData: BinddingData?, secondData: BinddingData?) {
        val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
        hashMap.put(
            "ecpm",
            if (BaseAdLoader.getBiddingPrice(secondData) > 0) BaseAdLoader.getBiddingPrice(secondData) else 1
        )
        val code: String? = secondData?.mAdLoad?.adSource?.code
        val adn: Int = if ((code != SdkEnum.TYPE_CSJ.code) && (code != SdkEnum.TYPE_CSJ_GroMore.code)) {
            if ((code == SdkEnum.TYPE_GDT.code)) {
                2
            } else if ((code == SdkEnum.TYPE_KS.code)) {
                3
            } else if ((code == SdkEnum.TYPE_SigMob.code)) {
                4
            } else if ((code == SdkEnum.TYPE_TopOnSDK.code)) {
                5
            } else if ((code == SdkEnum.TYPE_BD.code)) {
                9
            } else {
                10
            }
        } else {
            1
        }
        hashMap.put("adn", adn)
        hashMap.put("ad_t", 1)
        hashMap.put("ad_time", System.currentTimeMillis() / 1000)
        hashMap.put("bid_t", 3)
        val baiduBiddingListener: BaiduBiddingListener = BaiduBiddingListener(this)
        this.rewardAd?.biddingSuccess(hashMap, baiduBiddingListener)
    }

    public override fun destroy2() {
        this.rewardAd = null
    }
}
