/*
 * Requests a FunLink mix-native ad through FLSDK.loadMixNative. The result goes to a
 * NativeFeedLoadListener2 that holds this provider, the LoadAd and the context. isAdReady is
 * always true, and show and destroy2 do nothing here. The bidding results go through nativeAd,
 * which is null until set from outside this class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.AdParams
import com.fl.saas.adx.api.FLSDK
import com.fl.saas.adx.api.mixNative.NativeAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MixNativeAdProvider(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var logTag = "loadFeed___FunLink"
    var hostActivity: Activity? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    var nativeAd: NativeAd? = null

    override fun show() {
    }

    override fun destroy2() {
    }

    override fun isAdReady(): Boolean {
        return true
    }

    /**
     * Stores the activity both in its own field and in the inherited activity. The width falls
     * back to 0 when LoadAd has none.
     */
    fun load(context: Context, loadAd: LoadAd) {
        hostActivity = context as Activity
        activity = hostActivity
        this.loadAd = loadAd
        val builder = AdParams.Builder(loadAd.codeId)
        FLSDK.loadMixNative(
            context,
            builder.setExpressWidth(loadAd.width ?: 0).build(),
            NativeFeedLoadListener2(this, loadAd, context)
        )
    }


    override fun sendWinNotification(
        primaryInitData: BinddingData?,
        secondaryWinningData: BinddingData?
    ) {
        // A win reports true with this side's price and the runner-up's price.
        nativeAd?.biddingResultUpload(true, getBiddingPrice(primaryInitData), getBiddingPrice(secondaryWinningData))
    }


    override fun sendLossNotification(secondaryInitData: BinddingData?) {
        // A loss reports false with the winner's price and 0 as the second price.
        nativeAd?.biddingResultUpload(false, getBiddingPrice(secondaryInitData), 0)
    }
}
