/*
 * Handles load results for FeedAdLoader4 and writes error, adList and status straight onto that
 * loader. A failure or an empty result reports false through its loadCallback. For express ads,
 * success only starts rendering, with a FeedExpressListener attached to each ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuFeedLoadListener(
    private val feedLoader: FeedAdLoader4,
    private val loadAd: LoadAd,
    private val context: Context
) : RecyclerAdLoadListener {

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd("${feedLoader.logTag}___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        // A null error is stored with the code text "null".
        feedLoader.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        feedLoader.loadCallback?.invoke(Pair.create(false, feedLoader))
    }

    override fun onLoadedSuccess(list: MutableList<RecyclerAdData>?) {
        // The list is stored before the empty check, so an empty or null result still replaces
        // adList.
        feedLoader.adList = list
        val list2 = feedLoader.adList
        if (list2 != null && list2.isNotEmpty()){
            AdUtils.logWarnWithAd("${feedLoader.logTag}___onLoadSuccess,count=" + list?.size, loadAd)
            list2.forEach {
                // Adds each ad's price to status, counting a missing price as 0. For example,
                // prices 3 and 5 add 8.
                feedLoader.status += it?.data?.price ?: 0
                // Only express ads get a listener and are rendered. The context must be an
                // Activity for the cast to work. No success callback is called from this method.
                if (it.isNativeExpress){
                    it.setExpressAdInteractionListener(FeedExpressListener(feedLoader,loadAd,it))
                    it.render(context as Activity)
                }
            }

        }else{
            feedLoader.error = com.teltalor.sdk.loadAd.model.AdError("${ErrorCodeEnum.get(30004)?.code}","onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}")
            AdUtils.logWarnWithAd("${feedLoader.logTag}___onFeedAdLoad___暂无广告填充", loadAd)
            feedLoader.loadCallback?.invoke(Pair.create(false, feedLoader))
        }
    }

}
