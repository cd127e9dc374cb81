/*
 * Callbacks to the host for the short-drama feature: the page fragment or an error once the SDK
 * starts, play-state changes per video, and requests for a rewarded ad that the host answers
 * through AdCallBackListener.
 */
package com.teltalor.sdk.loadAd.videodjx

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.DjxVideoData

interface VideoDjxListener {
    /** Asks the host for a rewarded video: type 0 from LookPlayletView, 1 to unlock episodes. */
    fun loadAdCallBack(type: Int, adCallBackListener: AdCallBackListener)
    /**
     * The fragment is the draw feed or the drama home, depending on the config's isDraw.
     */
    fun loadDjxVideoSuccess(fragment: Fragment)
    fun loadDjxVideoError(error: String)
    fun onVideoPageChange(videoData: DjxVideoData)
    fun onVideoPlayStart(videoData: DjxVideoData)
    fun onVideoPlayPaused(videoData: DjxVideoData)
    fun onVideoPlayResume(videoData: DjxVideoData)
    fun onVideoPlayCompleted(videoData: DjxVideoData)
    fun onVideoPlayError(videoData: DjxVideoData, error: String)
}
