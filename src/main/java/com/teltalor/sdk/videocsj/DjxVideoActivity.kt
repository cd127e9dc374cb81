/*
 * Hosts drama content from LoadDjxVideo and shows a rewarded video ad whenever that content asks
 * for one. The activity is started by create with a VideoConfig and an ad code id. onCreate builds
 * a RewardVideoAd and closes the activity if the id is missing or setup throws. Each ad request
 * stores its position and callback, clears rewardVerify, shows a loading dialog and loads the ad.
 * On success, ecpm and order number go to mDjxAdCallBack and the ad is shown. The callback's
 * rewardCallBack then receives rewardType and whether onRewardVerify fired, on close, on load
 * failure or on show error.
 */
package com.teltalor.sdk.videocsj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.DjxVideoData
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.DjxAdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.LoadDjxVideo
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.dialog.LoadingDialog

class DjxVideoActivity : AppCompatActivity() {

    private var mConfig: VideoConfig? = null

    private var rewardVideoAd: RewardVideoAd? = null

    /**
     * Callback of the ad request in progress; each new request replaces it.
     */
    private var adCallBackListener: AdCallBackListener? = null

    private var loadingDialog: LoadingDialog? = null

    private var rewardType: Int = 0 // 奖励返回类型

    /**
     * Set true only by onRewardVerify and reset to false at the start of every request.
     */
    private var rewardVerify: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_djx_video)

        try {
            // Reads the extras that create puts under the same keys.
            mConfig = intent.getSerializableExtra("VideoConfig") as VideoConfig
            val adCodeId = intent.getStringExtra("Ad_CodeId")
            // A missing or empty code id ends the activity before any ad or content is set up.
            if (adCodeId.isNullOrEmpty()) {
                ToastUtil.show(this, "\u8bf7\u4f20\u5165\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u4f4dID")
                finish()
                return
            }
            val config = RewardVideoConfig.Builder()
                .codeId(adCodeId)
                .build()
            rewardVideoAd = RewardVideoAd(this, config)
            mConfig?.let {
                loadDjxVideo(it)
            }
        }catch (throwable:Throwable) {
            // Any Throwable in setup, including a failed cast or an Error such as missing classes,
            // ends the activity after a toast.
            throwable.printStackTrace()
            Toast.makeText(this, "\u8bf7\u68c0\u67e5\u662f\u5426\u5bfc\u5165\u77ed\u5267\u5185\u5bb9\u4f9d\u8d56\u5305", Toast.LENGTH_SHORT).show()
            finish()
        }

    }

    /**
     * One listener object serves every load made through rewardVideoAd.
     */
    private val rewardVideoListener = object : RewardVideoListener {
        override fun onADShow() {
            Log.e("Djx\u77ed\u5267", "\u5e7f\u544a\u5c55\u793a")
            adCallBackListener?.adShow()
        }

        // Answers the request with rewardType and rewardVerify as they stand at that moment.
        override fun onADShowError(error: String) {
            Log.e("Djx\u77ed\u5267", "\u5c55\u793a\u5931\u8d25 error=$error")
            adCallBackListener?.rewardCallBack(rewardType, rewardVerify)
            // Answered once: a later close of the same ad does not answer again.
            adCallBackListener = null
        }

        override fun onLoadSuccess() {
            Log.e("Djx\u77ed\u5267", "\u5e7f\u544a\u52a0\u8f7d\u6210\u529f orderNo=${rewardVideoAd?.orderNo}")
            // Missing values are reported as ecpm 0 and an empty order number.
            mConfig?.mDjxAdCallBack?.callAdBack(rewardVideoAd?.ecpm ?: 0, rewardVideoAd?.orderNo ?: "")
            dismissLoading()
            // The ad is shown as soon as it has loaded.
            rewardVideoAd?.showAd(this@DjxVideoActivity)
        }

        override fun onExposure() {
            Log.e("Djx\u77ed\u5267", "\u5e7f\u544a\u66dd\u5149")
        }

        override fun onLoadFail(adError: AdError?) {
            Log.e("Djx\u77ed\u5267", "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25 code=${adError?.errorCode} message=${adError?.errorMsg}")
            dismissLoading()
            // Answers with the values set when the request was made; the callback is kept.
            adCallBackListener?.rewardCallBack(rewardType, rewardVerify)
        }

        override fun onAdClose() {
            Log.e("Djx\u77ed\u5267", "onAdClose")
            // Example: a request from position 3 whose ad fired onRewardVerify before closing
            // answers rewardCallBack(3, true); without verification it answers (3, false).
            adCallBackListener?.rewardCallBack(rewardType, rewardVerify)
        }

        override fun onRewardVerify() {
            rewardVerify = true
            Log.e("Djx\u77ed\u5267", "\u6ee1\u8db3\u6fc0\u52b1\u6761\u4ef6")
        }

        override fun onVideoComplete() {
            Log.e("Djx\u77ed\u5267", "\u89c6\u9891\u64ad\u653e\u5b8c\u6210")
        }

        override fun onADClick() {
            Log.e("Djx\u77ed\u5267", "\u5e7f\u544a\u70b9\u51fb")
        }
    }

    /**
     * A dialog instance is reused across ad loads while it is not added; otherwise it is
     * dismissed and replaced.
     */
    private fun showLoading() {
        // An added DialogFragment cannot be shown again, so it is dismissed and replaced, while
        // one that is not added is simply shown again.
        if (loadingDialog == null || loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = LoadingDialog()
        }
        loadingDialog?.show(supportFragmentManager, "LoadingDialog")
    }

    private fun dismissLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    private fun loadDjxVideo(videoConfig: VideoConfig) {
        // Only loadAdCallBack and loadDjxVideoSuccess act; the other callbacks just log.
        LoadDjxVideo(this, videoConfig).loadVideo(object : VideoDjxListener{
            override fun loadAdCallBack(fromPosition: Int, adCallBackListener: AdCallBackListener) {
                // State is set before loading starts, so every listener callback for this load
                // reads the new position, callback and cleared flag.
                rewardType = fromPosition
                this@DjxVideoActivity.adCallBackListener = adCallBackListener
                rewardVerify = false
                showLoading()
                rewardVideoAd?.loadRewardVideo(rewardVideoListener)
            }

            override fun onVideoPageChange(videoData: DjxVideoData) {
                Log.e("Djx\u77ed\u5267", "onVideoPageChange=$videoData")
            }

            override fun onVideoPlayStart(videoData: DjxVideoData) {
                Log.e("Djx\u77ed\u5267", "onVideoPlayStart=$videoData")
            }

            override fun onVideoPlayPaused(videoData: DjxVideoData) {
                Log.e("Djx\u77ed\u5267", "onVideoPlayPaused=$videoData")
            }

            override fun onVideoPlayResume(videoData: DjxVideoData) {
                Log.e("Djx\u77ed\u5267", "onVideoPlayResume=$videoData")
            }

            override fun onVideoPlayCompleted(videoData: DjxVideoData) {
                Log.e("Djx\u77ed\u5267", "onVideoPlayCompleted=$videoData")
            }

            override fun onVideoPlayError(videoData: DjxVideoData, error: String) {
                Log.e("Djx\u77ed\u5267", "onVideoPlayError=$videoData error=$error")
            }

            override fun loadDjxVideoSuccess(fragment: Fragment) {
                Log.e("Djx\u77ed\u5267", "\u77ed\u5267\u52a0\u8f7d\u6210\u529f")
                // Places the content fragment in flContent, allowing state loss when the commit
                // comes after state was saved.
                supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment).commitAllowingStateLoss()
            }

            override fun loadDjxVideoError(error: String) {
                // Load errors are only logged; the activity stays open with an empty container.
                Log.e("Djx\u77ed\u5267", "\u77ed\u5267\u52a0\u8f7d\u5931\u8d25 error=$error")
            }

        })
    }

    override fun onDestroy() {
        // Closes any loading dialog and drops the reference before the activity is torn down.
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }

    companion object {

        /**
         * Held in the companion, so one value is shared by all instances and outlives any single
         * activity.
         */
        @JvmField
        var mListener: DjxAdCallBackListener? = null

        @JvmStatic
        fun create(context: Context, codeId: String, config: VideoConfig) {
            // The extra keys here must match those read in onCreate.
            val intent = Intent(context, DjxVideoActivity::class.java)
            intent.putExtra("VideoConfig", config)
            intent.putExtra("Ad_CodeId", codeId)
            context.startActivity(intent)
        }
    }


}
