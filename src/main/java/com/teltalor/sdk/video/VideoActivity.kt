/*
 * VideoActivity hosts the KS short-video content page. It reads a code id from its intent, loads a
 * KsContentPageAd for that id, and forwards each content and play event to a ShortVideoListener
 * bound to this activity, which receives the loaded fragment. The ad is destroyed with the
 * activity.
 */
package com.teltalor.sdk.video

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.video.VideoListener
import unnamed.KsContentPageAd
import unnamed.ShortVideoListener
import unnamed.VideoContentListener

/**
 * The KS short-video page: the content page of the code id in the "Ad_CodeId" extra, mounted into
 * video_container by ShortVideoListener.
 */
class VideoActivity : FragmentActivity() {
    private var contentPageAd: KsContentPageAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tosin_video)
        // Every event below goes to this single listener, including the error raised when the code
        // id is missing.
        val listener: VideoListener = ShortVideoListener(this)
        val codeId = intent.getStringExtra("Ad_CodeId")
        // A missing or empty code id is reported and the activity finishes before any ad object is
        // created, so onDestroy finds contentPageAd null.
        if (codeId.isNullOrEmpty()) {
            listener.loadVideoError("no code id")
            finish()
            return
        }
        contentPageAd = KsContentPageAd().apply {
            // The listener is set before load, so no callback from the load is missed.
            setVideoListener(object : VideoContentListener {
                override fun getContentPage(fragment: Fragment) = listener.loadVideoSuccess(fragment)
                override fun getContentPageError(str: String) = listener.loadVideoError(str)
                override fun onVideoPlayCompleted(videoData: VideoData) = listener.onVideoPlayCompleted(videoData)
                override fun onVideoPlayError(videoData: VideoData, str: String) = listener.onVideoPlayError(videoData, str)
                override fun onVideoPlayPaused(videoData: VideoData) = listener.onVideoPlayPaused(videoData)
                override fun onVideoPlayResume(videoData: VideoData) = listener.onVideoPlayResume(videoData)
                override fun onVideoPlayStart(videoData: VideoData) = listener.onVideoPlayStart(videoData)
            })
            // The LoadAd is built here with this code id and SdkEnum.TYPE_KS rather than taken
            // from a position config.
            load(this@VideoActivity, LoadAd(null, null, null, null, codeId, 1, false, 0, null, SdkEnum.TYPE_KS, 0,
                null, null, 1, null, null, 0, null, false, null, null, false, null, null, null))
        }
    }

    override fun onDestroy() {
        // The ad is released and the reference cleared before super.onDestroy, so later callbacks
        // cannot reach a destroyed page through this field.
        contentPageAd?.destroy2()
        contentPageAd = null
        super.onDestroy()
    }
}
