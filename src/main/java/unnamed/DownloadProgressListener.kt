/*
 * Keeps the call-to-action TextView of a ToponFeedAd in step with the app download the ad starts.
 * Each download callback posts a label change to the UI thread of the holder's activity. The
 * TextView is read through the Ref.ObjectRef each time, so the label lands on whatever view the
 * ref holds when the callback fires. If the holder's activity is null, the callback does nothing.
 */
package unnamed

import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    private val downloadHolder: ToponFeedAd,
    private val ctaTextRef: Ref.ObjectRef<TextView>
)   : ATAppDownloadListener {
    private fun setCtaStartDownload(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "开始下载" }
    private fun setCtaInstall(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "立即安装" }
    private fun setCtaResumeDownload(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "恢复下载" }
    private fun setCtaPauseDownload(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "暂停下载" }
    private fun setCtaPauseDownloadOnUpdate(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "暂停下载" }
    private fun setCtaOpenApp(ctaTextView: Ref.ObjectRef<TextView>) { ctaTextView.element.text = "打开应用" }
    /**
     * A failed download resets the button to its starting label, so the user can begin again.
     */
    override fun onDownloadFail(
        atAdInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) { downloadHolder.activity?.runOnUiThread { setCtaStartDownload(ctaTextRef) } }

    override fun onDownloadFinish(
        atAdInfo: ATAdInfo?,
        totalBytes: Long,
        fileName: String?,
        appName: String?
    ) { downloadHolder.activity?.runOnUiThread { setCtaInstall(ctaTextRef) } }

    /**
     * A paused download gets the resume label.
     */
    override fun onDownloadPause(
        atAdInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) { downloadHolder.activity?.runOnUiThread { setCtaResumeDownload(ctaTextRef) } }

    /**
     * While the download runs, the button offers pausing, so the start callback and every progress
     * update set the pause label.
     */
    override fun onDownloadStart(
        atAdInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) { downloadHolder.activity?.runOnUiThread { setCtaPauseDownload(ctaTextRef) } }

    override fun onDownloadUpdate(
        atAdInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) { downloadHolder.activity?.runOnUiThread { setCtaPauseDownloadOnUpdate(ctaTextRef) } }

    override fun onInstalled(atAdInfo: ATAdInfo?, fileName: String?, appName: String?) {
        downloadHolder.activity?.runOnUiThread { setCtaOpenApp(ctaTextRef) }
    }
}
