/*
 * Runs the networks' SDK inits on coroutines and turns their many results into one listener
 * answer. startInit chooses the path on the Main scope, and the per-network work goes through
 * initSdk and initUtils. onInitSuccess and onInitFailed share one flag under the object lock, so
 * only the first answer gets through.
 */
package com.teltalor.sdk.initsdk

import android.content.Context
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.csjInitCoroutine2
import unnamed.initFailureBlock
import unnamed.initSdk
import unnamed.initSdkCoroutine
import unnamed.initSdkCoroutine2
import unnamed.logDebug

/**
 * Initialises the networks of the init config. With a CSJ media entry, CSJ goes first and decides
 * the result, and the others follow; without one, all start together and the first success
 * decides. The InitListener is answered once.
 */
class CoroutineInitManager(
    context: Context,
    config: TosinInitConfig,
    val appThirdData: List<InitAdInfoData>?,
    private val listener: InitListener?
) {
    @JvmField
    val TAG = "CoroutineInitManager"
    /**
     * Network callbacks may write this list from their own threads, so iterate it only inside
     * synchronized(appThirdEndData), as changeInitList does.
     */
    val appThirdEndData: MutableList<InitAdInfoData> = Collections.synchronizedList(ArrayList())
    var initUtils: InitThirdSdkUtils? = InitThirdSdkUtils(context, config)
    var mEnableShake = false
    var hasInitCallback = false
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; work starts on Main and each
     * parallel init moves to IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun startInit() {
        scope.launch {
            if (appThirdData.orEmpty().any { it.sdkSource == SdkEnum.TYPE_CSJ_MEDIA }) {
                csjInitCoroutine2(this@CoroutineInitManager)
            } else {
                val anySuccess = Ref.BooleanRef()
                // joinAll waits for every init. With a null or empty list nothing runs, anySuccess
                // stays false and the failure block fires.
                appThirdData.orEmpty().map { launch(Dispatchers.IO) { initSdkCoroutine(it, anySuccess) } }.joinAll()
                if (!anySuccess.element) initFailureBlock(this@CoroutineInitManager)(this)
            }
        }
    }

    suspend fun initSdkSync(data: InitAdInfoData): Boolean = initSdk(data, this)

    /**
     * coroutineScope returns only after every launched init finishes; an exception thrown in one
     * cancels the others.
     */
    suspend fun initOtherSdksAsync() = coroutineScope {
        appThirdData.orEmpty().filter { it.sdkSource != SdkEnum.TYPE_CSJ_MEDIA }
            .forEach { launch { initSdkCoroutine2(it) } }
    }

    fun changeInitList() {
        // Networks answer their init on other threads too, so the list is read under its lock.
        val initialised = synchronized(appThirdEndData) {
            appThirdEndData.filter { it.isInitSuccess == true }.map { it.sdkSource?.content }
        }
        logDebug("$TAG initialised: $initialised")
    }

    @Synchronized
    fun onInitSuccess() {
        // With @Synchronized, this flag lets at most one of onInitSuccess and onInitFailed reach
        // the listener; later calls return early.
        if (hasInitCallback) return
        hasInitCallback = true
        listener?.onInitSuccess()
    }

    @Synchronized
    fun onInitFailed(msg: String) {
        if (hasInitCallback) return
        hasInitCallback = true
        listener?.onInitFail(msg)
    }

    /**
     * For example, prefix "CSJ" yields "CoroutineInitManager CSJ".
     */
    fun createInitLogBuilder(prefix: String): StringBuilder = StringBuilder(TAG).append(" ").append(prefix)
}
