/*
 * Keeps one process-wide instance. It stores the config, passes isDebug to both switches, and on
 * the Main scope loads the init data, which builds and runs a CoroutineInitManager, then sends the
 * device report.
 */
package com.teltalor.sdk.initsdk.init

import android.content.Context
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.CoroutineInitTask
import unnamed.DeviceIdManager
import unnamed.initDeviceCoroutine3
import unnamed.loadInitData
import unnamed.logDebug

/**
 * The SDK's entry point: fetches the app's init config, initialises the networks it lists, reports
 * the device, and answers the InitListener once.
 */
class TosinSDK private constructor() {
    /**
     * Replaced on each init call; null until the first.
     */
    var mConfig: TosinInitConfig? = null
    /** Whether the networks may show personalised ads. */
    var personalAd: Boolean = true
        /**
         * Only changePersonalAd writes it.
         */
        private set
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun init(context: Context, config: TosinInitConfig, listener: InitListener?) {
        mConfig = config
        AppConfig.setSdkEnabled(config.isDebug)
        AppConfig.setLogEnabled(config.isDebug)
        scope.launch {
            loadInitData(context, config.appId, { data ->
                val manager = CoroutineInitManager(context, config, data.thirdData, listener)
                // A missing enableShake counts as false.
                manager.mEnableShake = data.enableShake == true
                CoroutineInitTask(manager).run()
            }, { listener?.onInitFail(it) })
            val body = Ref.ObjectRef<InitDeviceBody>()
            body.element = InitDeviceBody(config.appId, DeviceIdManager.instance.loadDeviceInfo(context))
            // Runs after loadInitData returns, even when its failure callback fired; errors here
            // are only logged and never reach the listener.
            try {
                initDeviceCoroutine3(body)
            } catch (e: Exception) {
                logDebug("addInitDeviceData error=${e.message}")
            }
        }
    }

    fun changePersonalAd(context: Context, personalAd: Boolean) {
        this.personalAd = personalAd
        logDebug("changePersonalAd=$personalAd")
    }

    companion object {
        @JvmStatic
        val instance: TosinSDK by lazy { TosinSDK() }
    }
}
