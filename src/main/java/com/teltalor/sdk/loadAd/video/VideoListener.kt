/*
 * Callbacks for the short-video content page: whether the content fragment loaded, each video's
 * play-state changes, and the user leaving the page.
 */
package com.teltalor.sdk.loadAd.video

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.VideoData

interface VideoListener {
    fun loadVideoError(error: String)
    fun loadVideoSuccess(mContentPage: Fragment)
    fun onPageLeave()
    fun onVideoPlayStart(videoData: VideoData)
    fun onVideoPlayResume(videoData: VideoData)
    fun onVideoPlayPaused(videoData: VideoData)
    fun onVideoPlayCompleted(videoData: VideoData)
    fun onVideoPlayError(videoData: VideoData, error: String)
}
