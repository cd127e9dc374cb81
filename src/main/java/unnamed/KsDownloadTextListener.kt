/*
 * Keeps a download button label in step with the download state of a KsNativeAd. The TextView is
 * read from the Ref's element on every callback, so the element must be set before the first event
 * arrives. For material type 8, progress, finish, install and pause all show the ad's action
 * description instead of fixed text. Failure and idle show the description if it is non-empty,
 * otherwise "立即下载".
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView
import com.kwad.sdk.api.KsApkDownloadListener
import com.kwad.sdk.api.KsNativeAd
import kotlin.jvm.internal.Ref

open class KsDownloadTextListener(
    private val nativeAd: KsNativeAd,
    private val mTextAdDownload: Ref.ObjectRef<TextView>,
) : KsApkDownloadListener {
    /**
     * 下载进度回调
     *
     * @param totalBytes 已下载进度
     */
    override fun onProgressUpdate(totalBytes: Int) {
        // With material type 8, the progress number is never shown.
        if (nativeAd.getMaterialType() == 8) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            // The value is inserted as-is with no unit or percent sign, so 42 becomes "下载中42".
            mTextAdDownload.element.text = "下载中" + String.format("%s", totalBytes)
        }
    }

    /**
     * 下载失败回调
     */
    override fun onDownloadFailed() {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the fixed
        // label.
        if (!TextUtils.isEmpty(nativeAd.getActionDescription())) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            mTextAdDownload.element.text = "立即下载"
        }
    }

    /**
     * 下载完成回调
     */
    override fun onDownloadFinished() {
        if (nativeAd.getMaterialType() == 8) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            mTextAdDownload.element.text = "立即安装"
        }
    }

    /**
     * 安装完成回调，此时可打开app
     */
    override fun onInstalled() {
        if (nativeAd.getMaterialType() == 8) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            mTextAdDownload.element.text = "立即打开"
        }
    }

    /**
     * 开始下载回调
     */
    override fun onDownloadStarted() {
        // Unlike the other callbacks, this one has no material-type check, so type 8 ads also show
        // "开始下载".
        mTextAdDownload.element.text = "开始下载"
    }

    /**
     * 空闲状态回调
     */
    override fun onIdle() {
        if (!TextUtils.isEmpty(nativeAd.getActionDescription())) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            mTextAdDownload.element.text = "立即下载"
        }
    }

    /**
     * totalBytes is not used here.
     */
    override fun onPaused(totalBytes: Int) {
        if (nativeAd.getMaterialType() == 8) {
            mTextAdDownload.element.text = nativeAd.getActionDescription()
        } else {
            mTextAdDownload.element.text = "继续下载"
        }
    }
}
