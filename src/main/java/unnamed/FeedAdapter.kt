/*
 * Wraps an SAAdNativeExpress ad as a BaseAdLoader. loadAd creates the ad for the slot's codeId,
 * attaches a NativeExpressAdListener that holds this adapter, and starts loading. Bidding outcomes
 * go to the same ad through doBiding, and destroy2 releases it. isAdReady reports true whether or
 * not anything has loaded.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.FrameLayout
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdNativeExpress

class FeedAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    var nativeExpressAd: SAAdNativeExpress? = null
    var feedContainer: FrameLayout? = null
    var loadCallback = mLoadCallBack
    var tag = "loadFeed___ZC"
    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun sendLossNotification(data: BinddingData?) {
        // A loss passes false together with the price that getBiddingPrice takes from the winning
        // bid data.
        nativeExpressAd?.doBiding(false, getBiddingPrice(data))
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when context is not an Activity. It has to run before
        // createNativeExpressAd, which reads activity.
        this.activity = context as Activity
        this.loadAd = loadAd
        nativeExpressAd = SAAdManager.createNativeExpressAd(
            activity,
            loadAd.codeId
        )
        // The listener is attached before load() starts, so load callbacks have a listener to
        // reach.
        nativeExpressAd?.setADListener(NativeExpressAdListener(this, loadAd, context))
        nativeExpressAd?.load()
    }

    override fun sendWinNotification(
        adSlotAdSource: BinddingData?,
        secBinddingData: BinddingData?
    ) {
        // A win reports the price from secBinddingData, the runner-up bid, not from
        // adSlotAdSource.
        nativeExpressAd?.doBiding(true, getBiddingPrice(secBinddingData))
    }

    override fun destroy2() {
        nativeExpressAd?.destroy()
        // Clearing the field turns later bidding or destroy calls into no-ops through the safe
        // calls.
        nativeExpressAd = null
    }

}
