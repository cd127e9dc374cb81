/*
 * Runs one ad load per call: fetch the position config, give it to a fresh BidLoader, keep the
 * first answer, report the load, and later show the winning loader. The winner in ad is the state
 * that load and show share. Subclasses set its container or activity before they call show.
 */
package com.teltalor.sdk.loadAd

import android.app.Activity
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdEventListener
import unnamed.BaseAdLoader
import unnamed.BidLoader
import unnamed.PositionDataViewModel
import unnamed.PreferenceCache
import unnamed.logDebug
import unnamed.submitAdRequest

/**
 * What the four public ad classes share: the position config of the code id (cached for the init
 * config's cacheExpire minutes), BidLoader's stages, the report, and the winner's events.
 */
abstract class BaseAd(protected val activity: Activity, private val codeId: String, private val slotType: Int) {
    /**
     * Null until a load succeeds; a later failed load keeps the previous winner.
     */
    protected var ad: BaseAdLoader? = null

    /** The winner's price. */
    val ecpm: Int get() = ad?.status ?: 0

    /** The request's trackId. */
    var orderNo: String? = null
        /**
         * Changes at the start of every load, before the config is fetched, so it names the latest
         * attempt even if that attempt fails.
         */
        private set

    protected fun load(config: AdConfig, onFail: (AdError) -> Unit, onLoaded: () -> Unit) {
        val context = activity.applicationContext
        // A UUID without dashes, 32 hex characters, shared by the load and its report.
        val trackId = UUID.randomUUID().toString().replace("-", "")
        orderNo = trackId
        val prefs = PreferenceCache.getInstance(context)
        // Counts as cached only if a config is stored and was saved less than cacheExpire minutes
        // ago. For example, cacheExpire 30 gives 1,800,000 ms, so a config saved 10 minutes
        // (600,000 ms) ago counts.
        val cached = prefs.getString("posin_data_$codeId") != null &&
                System.currentTimeMillis() - prefs.getLong("cace_expire_$codeId") < prefs.getCacheExpire() * 60_000L
        // The first lambda gets the position config; the second gets a message when none is
        // available.
        PositionDataViewModel.loadAd(cached, context, codeId, { data ->
            config.adSpaceId = data.adSpaceId
            config.rewardSecret = data.rewardSecret
            config.rewardCallback2 = data.rewardCallback2
            // A new BidLoader per load, so its request and callback records cover this load only.
            val loader = BidLoader()
            // The listener is answered once, by the first of the result and the total timeout.
            val answered = AtomicBoolean()
            // The networks' loaders show on the activity they were given.
            loader.loadAd(codeId, trackId, activity, config, slotType, data, { error ->
                if (answered.compareAndSet(false, true)) {
                    // Both outcomes are reported, with whatever records the loader holds at that
                    // moment.
                    report(loader, trackId)
                    onFail(error)
                }
            }, { info ->
                if (answered.compareAndSet(false, true)) {
                    // Stored before onLoaded, so the listener can call show right away.
                    ad = info.ad
                    report(loader, trackId)
                    onLoaded()
                }
            })
        }, { msg ->
            onFail(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(), msg))
        })
    }

    /**
     * toList takes a snapshot of both lists, so records added to the loader afterwards don't
     * change this body.
     */
    private fun report(loader: BidLoader, trackId: String) {
        val body = AddRequestAdBody(trackId, codeId, slotType, SDKRequestBehaviorTypeEnum.TYPE_LOAD.code,
            loader.fetchRequestData().toList(), loader.getCallbacks().toList())
        // A fresh IO scope per report, tied to neither this ad nor the activity; send errors are
        // only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                submitAdRequest(body)
            } catch (e: Exception) {
                logDebug("addRequestAdData error=${e.message}")
            }
        }
    }

    protected fun show(listener: AdEventListener): Boolean {
        // Returns false when there is no winner, leaving the caller to report the show error.
        val winner = ad ?: return false
        // The listener is attached before show, so the first events reach it.
        winner.listener = listener
        winner.show()
        return true
    }
}
