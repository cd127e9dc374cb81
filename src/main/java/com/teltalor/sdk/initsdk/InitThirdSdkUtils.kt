package com.teltalor.sdk.initsdk

import android.content.Context
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * Initialises one network's SDK per call and answers cb with that network's result.
 *
 * Until the networks' SDK stand-ins are in the build, each network answers as not initialised
 * (notLinked); InitThirdSdkUtils.linked.kt, with their init calls, then takes this file's place.
 */
class InitThirdSdkUtils(private val context: Context, private val config: TosinInitConfig) {

    fun initCSJ(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_CSJ_MEDIA, appId, cb)
    fun initGDT(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_GDT, appId, cb)
    fun initKS(appId: String?, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_KS, appId, cb)
    fun initBd(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_BD, appId, cb)
    fun initSigMob(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_SigMob, appId, cb)
    fun initYouT(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_YouT, appId, cb)
    fun initJiaTouSdk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_JiaTou, appId, cb)
    fun initBeiziSdk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_BeiZiDK, appId, cb)
    fun initTopOn(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_TopOnSDK, appId, cb)
    fun initJd(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_JMSDK, appId, cb)
    fun initTapTap(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_TapTapSDK, appId, cb)
    fun initFunLink(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_FunLinkSDK, appId, cb)
    fun initZC(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_ZCSDK, appId, cb)
    fun initMeshuSdk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_MeiShuSDK, appId, cb)
    fun initRuiShiSdk(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_RuiShiDK, appId, cb)
    fun initAdGain(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_AdGAinSDK, appId, cb)
    fun initMaiMengSDk(appKey: String, appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_MaiMengSDK, appId, cb)
    fun initAdView(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_KYSDK, appId, cb)
    fun initTianXuanSdk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_TianXuanDK, appId, cb)
    fun initDuoMengSdk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_DMSDK, appId, cb)
    fun initHXSDk(appId: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_HXSDK, appId, cb)
    fun initMiPai(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_MiPaiSDK, appId, cb)
    fun initJuT(appId: String, appKey: String, enableShake: Boolean, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_JUTSDK, appId, cb)
    fun initMagic(appId: String, appKey: String, enableShake: Boolean, cb: (InitAdInfoData) -> Unit) = notLinked(SdkEnum.TYPE_MagicSDK, appId, cb)

    private fun notLinked(source: SdkEnum, appId: String?, cb: (InitAdInfoData) -> Unit) {
        cb(InitAdInfoData(source, appId, null, false, AdError("-1", "${source.content} SDK is not linked in this build")))
    }
}
