/*
 * Handles short-video events for a VideoActivity. A successful load places the returned content
 * Fragment into the activity's video_container. All other callbacks only write a log line at error
 * level under the "ShortVideo" tag, and playback callbacks include the VideoData serialized with
 * Gson.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.video.VideoListener
import com.teltalor.sdk.video.VideoActivity

internal class ShortVideoListener(private val activity: VideoActivity) :
    VideoListener {


    /**
     * 短视频初始化失败
     * */
    override fun loadVideoError(error: String) {
        Log.e("ShortVideo", "loadVideoError,$error")
    }

    /**
     * 短视频初始化成功
     * */
    override fun loadVideoSuccess(mContentPage: Fragment) {
        Log.e("ShortVideo", "短视频加载成功")
        // Replacing the fragment means a repeated successful load swaps in the new page instead of
        // stacking pages. Using commitAllowingStateLoss avoids an exception when the commit
        // happens after the activity has saved its state, at the cost of possibly losing that
        // transaction on restore.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.video_container, mContentPage)
            .commitAllowingStateLoss()
    }

    /**
     * 短视频播放页离开回调
     * */
    override fun onPageLeave() {
        Log.e("ShortVideo", "onPageLeave")
    }

    /**
     * 视频项开始播放回调
     * */
    override fun onVideoPlayStart(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayStart,${Gson().toJson(videoData)}")
    }

    /**
     * 视频项继续播放回调
     * */
    override fun onVideoPlayResume(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayResume,${Gson().toJson(videoData)}")
    }

    /**
     * 视频项暂停播放回调
     * */
    override fun onVideoPlayPaused(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayPaused,${Gson().toJson(videoData)}")
    }

    /**
     * 视频项播放结束回调
     * */
    override fun onVideoPlayCompleted(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayCompleted,${Gson().toJson(videoData)}")
    }

    /**
     * 视频项播放错误回调
     * */
    override fun onVideoPlayError(videoData: VideoData, error: String) {
        Log.e("ShortVideo", "onVideoPlayError,${Gson().toJson(videoData)}")
    }
}
