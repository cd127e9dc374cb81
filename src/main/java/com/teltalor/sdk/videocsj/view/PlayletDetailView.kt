/*
 * PlayletDetailView is a bar laid over a drama page. It shows the drama's title and an episode
 * line built from a data map, and tapping anywhere on it runs the callback the host set with
 * setShowDetailCallBack.
 */
package com.teltalor.sdk.videocsj.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

/**
 * The bar laid over a drama page: its title and episode; a tap opens the detail (episodes).
 */
class PlayletDetailView(activity: Activity, config: VideoConfig) : FrameLayout(activity) {
    private val name: TextView
    private val count: TextView
    private var showDetail: (() -> Unit)? = null

    init {
        LayoutInflater.from(activity).inflate(R.layout.layout_csj_playlet_bottom_view, this, true)
        name = findViewById(R.id.tv_playlet_name)
        count = findViewById(R.id.tv_playlet_count)
        // Before setShowDetailCallBack is called, a tap does nothing.
        setOnClickListener { showDetail?.invoke() }
    }

    fun setShowDetailCallBack(callBack: () -> Unit) {
        showDetail = callBack
    }

    /**
     * It reads the same "title" and "total" keys as EpisodeDialog, plus "index".
     */
    fun setCSJData(map: Map<String, Any>) {
        name.text = map["title"]?.toString() ?: ""
        // A missing "index" shows as 1 and a missing "total" as 0.
        count.text = "第${map["index"] ?: 1}集 · 共${map["total"] ?: 0}集"
    }
}
