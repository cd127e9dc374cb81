/*
 * LookPlayletView is a "watch to earn" widget. A main-thread handler adds one second of played
 * time each tick while start is in effect, until rewardDuration is reached. At that point ticking
 * stops and the receive button appears; tapping it calls the RewardCallBack. regest resets the
 * progress and starts a new round. onStop pauses without losing progress, and detaching from the
 * window pauses as well.
 */
package com.teltalor.sdk.videocsj.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.teltalor.sdk.R
import com.teltalor.sdk.videocsj.utils.DJXHolder

/**
 * "Watch to earn": its progress fills while episodes play (start/onStop). Once the config's
 * rewardDuration has played, the receive button asks for the reward through RewardCallBack;
 * regest() starts a new round after the reward.
 */
class LookPlayletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface RewardCallBack {
        fun rewardCallBack()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val progressBar: ProgressBar
    private val receive: TextView
    private var callBack: RewardCallBack? = null
    private var played = 0L
    private var running = false
    /**
     * Each tick reposts itself only while below the target, so at most one chain is running.
     */
    private val tick = object : Runnable {
        override fun run() {
            played += TICK
            // Progress is a percentage; for example, 15 ticks against 60_000 ms gives
            // 15000*100/60000 = 25.
            progressBar.progress = (played * 100 / duration()).toInt()
            if (played >= duration()) {
                running = false
                receive.visibility = View.VISIBLE
            } else {
                handler.postDelayed(this, TICK)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_look_playlet_view, this, true)
        progressBar = findViewById(R.id.circularProgressBar)
        receive = findViewById(R.id.tv_go_receive)
        receive.setOnClickListener { callBack?.rewardCallBack() }
    }

    /**
     * The floor of one tick keeps the divisor above zero and means the target is reached in at
     * least one tick.
     */
    private fun duration() = (DJXHolder.config?.rewardDuration ?: 60_000L).coerceAtLeast(TICK)

    fun setRewardCallBack(callBack: RewardCallBack) {
        this.callBack = callBack
    }

    fun start() {
        // Calling start again while running does nothing, and so does calling it once the target
        // is reached, until regest resets played.
        if (running || played >= duration()) return
        running = true
        handler.postDelayed(tick, TICK)
    }

    fun onStop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Starts a new round once the reward is granted. */
    fun regest() {
        // Any pending tick is removed first, so the new round does not run two chains at once.
        onStop()
        played = 0
        progressBar.progress = 0
        receive.visibility = View.GONE
        start()
    }

    /**
     * Pending ticks are removed when the view detaches; played is kept, so start resumes from
     * there.
     */
    override fun onDetachedFromWindow() {
        onStop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TICK = 1000L
    }
}
