/*
 * Starts the third-party SDK init chosen by data.sdkSource and suspends the caller until that init
 * reports a Boolean. Each branch hands thirdAppId, and for some branches thirdAppKey, to a
 * matching initUtils method together with its own callback object, which is built from manager and
 * the continuation. Anything thrown while the init is being started is logged and resumes false.
 * Each resume here is guarded by isActive, because resuming the same continuation a second time
 * throws. A cancellation handler built from manager and data is attached at the end.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 按 SDK 类型初始化对应的第三方 SDK，挂起直到回调返回初始化结果。
 */
internal suspend fun initSdk(data: InitAdInfoData, manager: CoroutineInitManager) =
    suspendCancellableCoroutine<Boolean> { continuation ->
        try {
            // A null source code becomes "" and matches no branch. Only the callback passed in
            // each branch gets the continuation. If no branch matches, or initUtils is null,
            // the continuation resumes with false.
            if (manager.initUtils == null && continuation.isActive) continuation.resume(false, ErrorSinkHandler)
            // when compares the code by equality against each constant in order and runs only the
            // first match. For example, if initUtils is null and the code is unknown, the first
            // line resumes false, and the else branch then sees isActive as false and skips a
            // second resume.
            when (data.sdkSource?.code.orEmpty()) {
                // A missing id or key is passed on as an empty string rather than null.
                SdkEnum.TYPE_GDT.code -> manager.initUtils?.initGDT(
                    data.thirdAppId.orEmpty(),
                    InitResultCallback5(manager, continuation)
                )

                SdkEnum.TYPE_KS.code -> manager.initUtils?.initKS(
                    data.thirdAppId.orEmpty(),
                    InitResultCallback6(manager, continuation)
                )

                SdkEnum.TYPE_BD.code -> manager.initUtils?.initBd(
                    data.thirdAppId.orEmpty(),
                    BdInitCallback(manager, continuation)
                )

                SdkEnum.TYPE_SigMob.code -> manager.initUtils?.initSigMob(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    InitSigMobCallback(manager, continuation)
                )

                SdkEnum.TYPE_YouT.code -> manager.initUtils?.initYouT(
                    data.thirdAppId.orEmpty(),
                    InitResultCallback3(manager, continuation)
                )

                SdkEnum.TYPE_JiaTou.code -> manager.initUtils?.initJiaTouSdk(
                    data.thirdAppId.orEmpty(),
                    SdkInitCallback(manager, continuation)
                )

                SdkEnum.TYPE_BeiZiDK.code -> manager.initUtils?.initBeiziSdk(
                    data.thirdAppId.orEmpty(),
                    BeiZiInitCallback(manager, continuation)
                )

                SdkEnum.TYPE_TopOnSDK.code -> manager.initUtils?.initTopOn(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    InitCallback(manager, continuation)
                )

                SdkEnum.TYPE_JMSDK.code -> manager.initUtils?.initJd(
                    data.thirdAppId.orEmpty(),
                    InitResultCallback(manager, continuation)
                )

                SdkEnum.TYPE_TapTapSDK.code -> manager.initUtils?.initTapTap(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    TapTapInitCallback(manager, continuation)
                )

                SdkEnum.TYPE_FunLinkSDK.code -> manager.initUtils?.initFunLink(
                    data.thirdAppId.orEmpty(),
                    InitCallback4(manager, continuation)
                )

                SdkEnum.TYPE_ZCSDK.code -> manager.initUtils?.initZC(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    InitResultCallback2(manager, continuation)
                )

                SdkEnum.TYPE_MeiShuSDK.code -> manager.initUtils?.initMeshuSdk(
                    data.thirdAppId.orEmpty(),
                    InitCallback2(manager, continuation)
                )

                SdkEnum.TYPE_RuiShiDK.code -> manager.initUtils?.initRuiShiSdk(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    InitAdCallback(manager, continuation)
                )

                SdkEnum.TYPE_AdGAinSDK.code -> manager.initUtils?.initAdGain(
                    data.thirdAppId.orEmpty(),
                    InitAdGainCallback(manager, continuation)
                )

                // Passes thirdAppKey before thirdAppId, the reverse of every other branch that
                // takes both values.
                SdkEnum.TYPE_MaiMengSDK.code -> manager.initUtils?.initMaiMengSDk(
                    data.thirdAppKey.orEmpty(),
                    data.thirdAppId.orEmpty(),
                    InitResultHandler(manager, continuation)
                )

                SdkEnum.TYPE_KYSDK.code -> manager.initUtils?.initAdView(
                    data.thirdAppId.orEmpty(),
                    AdInitCallback(manager, continuation)
                )

                SdkEnum.TYPE_TianXuanDK.code -> manager.initUtils?.initTianXuanSdk(
                    data.thirdAppId.orEmpty(),
                    InitResultCallback7(manager, continuation)
                )

                SdkEnum.TYPE_DMSDK.code -> manager.initUtils?.initDuoMengSdk(
                    data.thirdAppId.orEmpty(),
                    AdInitInfoCallback(manager, continuation)
                )

                SdkEnum.TYPE_HXSDK.code -> manager.initUtils?.initHXSDk(
                    data.thirdAppId.orEmpty(),
                    InitInfoHandler(manager, continuation)
                )

                SdkEnum.TYPE_MiPaiSDK.code -> manager.initUtils?.initMiPai(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    InitFanWeiCallback(manager, continuation)
                )

                // This branch and the next one also pass manager.mEnableShake as an extra setting.
                SdkEnum.TYPE_JUTSDK.code -> manager.initUtils?.initJuT(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    manager.mEnableShake,
                    InitResultCallback4(manager, continuation)
                )

                SdkEnum.TYPE_MagicSDK.code -> manager.initUtils?.initMagic(
                    data.thirdAppId.orEmpty(),
                    data.thirdAppKey.orEmpty(),
                    manager.mEnableShake,
                    InitResultHandler2(manager, continuation)
                )

                else -> if (continuation.isActive) continuation.resume(false, ErrorSinkHandler)
            }
        } catch (exception: Exception) {
            // Covers only what is thrown synchronously while the init call is being started. If a
            // callback has already resumed, the isActive check stops this path from resuming
            // again.
            AdUtils.logDebug("initError___" + exception.message)
            if (continuation.isActive) continuation.resume(false, ErrorSinkHandler)
        } catch (error: Throwable) {
            // Throwables that are not Exceptions take the same path but resume with a different
            // cancellation handler.
            AdUtils.logDebug("initError___" + error.message)
            if (continuation.isActive) continuation.resume(false, ThrowableNoOpHandler)
        }
        // Registered after the init has been started, so SdkInitCancelCallback receives manager
        // and data if the waiting coroutine is cancelled.
        continuation.invokeOnCancellation(SdkInitCancelCallback(manager, data))
    }
