/*
 * Show, click, show-failure and video playback events of a draw-feed ad.
 */
package com.teltalor.sdk.loadAd.feedAd

interface AdDrawListener {
    fun onShow()
    fun onClick()
    fun onShowFail(msg: String)
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoCompleted()
}
