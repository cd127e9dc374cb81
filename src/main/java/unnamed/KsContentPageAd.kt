/*
 * Loads a Kuaishou content page for a code id and hands its fragment to videoListener. It then
 * attaches page-load, video and page listeners that each receive this loader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Content-page ad whose fragment goes to videoListener instead of being shown. Hence isAdReady is
 * always true, and show, bidding notices and destroy2 do nothing.
 */
class KsContentPageAd : BaseAdLoader() {
    var tag = "KsVideoContentPage"

    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw.
        val activity = context as Activity
        val scene =
            KsScene.Builder((loadAd.codeId ?: "0").toLong()).setBackUrl("ksad://returnback")
                .build()
        val loadManager = KsAdSDK.getLoadManager()
        val contentPage = loadManager.loadContentPage(scene)
        // The fragment is handed over only while the activity is not finishing. An exception from
        // the listener is logged, not thrown, so the listeners below are still attached.
        if (!activity.isFinishing) {
            try {
                videoListener?.getContentPage(contentPage.fragment)
            } catch (e: Exception) {
                logWarnWithAd("${tag}___onError___${e.message}", null)
            }
        }

        contentPage.addPageLoadListener(ContentPageLoadListener(this))
        contentPage.setVideoListener(ContentVideoPlayListener(this))
        contentPage.setPageListener(ContentPageListener(this))
  }

    override fun sendWinNotification(data: BinddingData?, winData: BinddingData?) {
    }

    override fun sendLossNotification(data: BinddingData?) {

    }

    override fun destroy2() {
    }
}
