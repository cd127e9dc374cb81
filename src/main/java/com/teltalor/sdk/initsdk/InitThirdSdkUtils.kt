/*
 * Puts each network's own init API behind one shape: start the SDK with the given ids, then turn
 * its success or failure callback into an InitAdInfoData through done. Nothing is kept here. The
 * caller's cb decides what to do with each result, and it runs on whatever thread the network
 * calls back on.
 */
package com.teltalor.sdk.initsdk

import android.app.Application
import android.content.Context
import cn.evvitra.ad.inland.support.ActivityTracker
import cn.evvitra.ad.inland.support.AppLogger
import cn.evvitra.ad.inland.support.TrackInfoManager
import cn.evvitra.ad.inland.core.EvvitraAdSdk
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import com.adgain.sdk.api.AdGainSdk
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.anythink.core.api.ATSDK
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDAdInitListener
import com.beizi.fusion.BeiZis
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fl.saas.adx.api.FLSDK
import com.huanxiao.sdk.api.HXSdk
import com.jalnotra.open.InitSDKManager
import com.jd.ad.sdk.JADYunSdk
import com.jiaads.advista.sdk.AdvistaSdk
import com.jutui.ads.core.JuTuiAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.meishu.sdk.core.MsAdSdk
import com.qq.e.comm.managers.GDTAdSdk
import com.sigmob.windad.WindAds
import com.tapsdk.tapad.TapAdManager
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.magic.mgc.manage.MagicAdManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.ubix.ssp.open.manager.UBiXAdManager
import com.wangmai.appsdkdex.WMAdSdk

/**
 * Initialises one network's SDK per call and answers cb with that network's result.
 */
class InitThirdSdkUtils(private val context: Context, private val config: TosinInitConfig) {

    fun initCSJ(appId: String, cb: (InitAdInfoData) -> Unit) {
        // The config carries only the app id; start, not init, reports the outcome.
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // CSJ's app log and crash tracking start with the SDK.
                val app = context.applicationContext as Application
                app.registerActivityLifecycleCallbacks(ActivityTracker())
                AppLogger.init(app, null)
                TrackInfoManager.trimOldFiles()
                TrackInfoManager.saveTrack(System.currentTimeMillis())
                // cb runs only after the tracker, logger and track-file steps above. If the
                // Application cast or any of those steps throws, cb never hears back.
                done(SdkEnum.TYPE_CSJ_MEDIA, appId, cb)
            }
            // The numeric code becomes the error's text code, for example 4000 becomes "4000"; msg
            // may be null.
            override fun fail(code: Int, msg: String?) = done(SdkEnum.TYPE_CSJ_MEDIA, appId, cb, AdError("$code", msg))
        })
    }

    /**
     * initWithoutStart sets up the SDK, and the start listener carries the result.
     */
    fun initGDT(appId: String, cb: (InitAdInfoData) -> Unit) {
        GDTAdSdk.initWithoutStart(context, appId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() = done(SdkEnum.TYPE_GDT, appId, cb)
            // No code is available, so it is always "-1"; the message is null when the exception
            // is.
            override fun onStartFailed(e: Exception?) = done(SdkEnum.TYPE_GDT, appId, cb, AdError("-1", e?.message))
        })
    }

    /**
     * appId may be null here; it goes unchanged to both the builder and the result. The callback
     * has to be set before build().
     */
    fun initKS(appId: String?, cb: (InitAdInfoData) -> Unit) {
        KsAdSDK.init(context, SdkConfig.Builder().appId(appId).setInitCallback(object : KsInitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_KS, appId, cb)
            override fun onFail(code: Int, msg: String?) = done(SdkEnum.TYPE_KS, appId, cb, AdError("$code", msg))
        }).build())
    }

    fun initBd(appId: String, cb: (InitAdInfoData) -> Unit) {
        BDAdConfig.Builder().setAppsid(appId).setBDAdInitListener(object : BDAdInitListener {
            override fun success() = done(SdkEnum.TYPE_BD, appId, cb)
            // The failure callback carries no details, so a fixed "-1" and "init fail" are
            // reported.
            override fun fail() = done(SdkEnum.TYPE_BD, appId, cb, AdError("-1", "init fail"))
        }).build(context).init()
    }

    /**
     * As with every init here that takes a key, appKey goes only to the network, and the result
     * records appId alone.
     */
    fun initSigMob(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        WindAds.init(context, appId, appKey, object : WindAds.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_SigMob, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_SigMob, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_YouT.
     */
    fun initYouT(appId: String, cb: (InitAdInfoData) -> Unit) =
        SAAllianceAdSdk.init(context, appId, object : SAAllianceAdSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_YouT, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_YouT, appId, cb, AdError("$code", message))
        })

    fun initJiaTouSdk(appId: String, cb: (InitAdInfoData) -> Unit) =
        AdvistaSdk.getInstance().init(context, appId, object : AdvistaSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_JiaTou, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_JiaTou, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_BeiZiDK.
     */
    fun initBeiziSdk(appId: String, cb: (InitAdInfoData) -> Unit) =
        BeiZis.init(context, appId, object : BeiZis.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_BeiZiDK, appId, cb)
            // Only a code is given, so the error's message is null.
            override fun onFailed(code: Int) = done(SdkEnum.TYPE_BeiZiDK, appId, cb, AdError("$code", null))
        })

    /**
     * Reported as TYPE_TopOnSDK.
     */
    fun initTopOn(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        ATSDK.init(context, appId, appKey, object : ATSDK.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_TopOnSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_TopOnSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_JMSDK.
     */
    fun initJd(appId: String, cb: (InitAdInfoData) -> Unit) =
        JADYunSdk.init(context, appId, object : JADYunSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_JMSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_JMSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_TapTapSDK; this SDK's callbacks are named success and fail.
     */
    fun initTapTap(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        TapAdManager.get().init(context, appId, appKey, object : TapAdManager.InitCallback {
            override fun success() = done(SdkEnum.TYPE_TapTapSDK, appId, cb)
            override fun fail(code: Int, message: String?) = done(SdkEnum.TYPE_TapTapSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_FunLinkSDK.
     */
    fun initFunLink(appId: String, cb: (InitAdInfoData) -> Unit) =
        FLSDK.init(context, appId, object : FLSDK.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_FunLinkSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_FunLinkSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_ZCSDK.
     */
    fun initZC(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        SAAdManager.init(context, appId, appKey, object : SAAdManager.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_ZCSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_ZCSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_MeiShuSDK.
     */
    fun initMeshuSdk(appId: String, cb: (InitAdInfoData) -> Unit) =
        MsAdSdk.init(context, appId, object : MsAdSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_MeiShuSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_MeiShuSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Reported as TYPE_RuiShiDK; failure arrives as an error object rather than a code and
     * message.
     */
    fun initRuiShiSdk(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        EvvitraAdSdk.init(context, appId, appKey, object : EvvitraAdSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_RuiShiDK, appId, cb)
            // When the network passes a null error, the code comes out as the text "null" and the
            // message as null.
            override fun onFailure(error: EvvitraAdError?) = done(SdkEnum.TYPE_RuiShiDK, appId, cb, AdError("${error?.code}", error?.desc))
        })

    /**
     * Reported as TYPE_AdGAinSDK.
     */
    fun initAdGain(appId: String, cb: (InitAdInfoData) -> Unit) =
        AdGainSdk.init(context, appId, object : AdGainSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_AdGAinSDK, appId, cb)
            override fun onFailed(code: Int, message: String?) = done(SdkEnum.TYPE_AdGAinSDK, appId, cb, AdError("$code", message))
        })

    /**
     * Takes appKey first, then appId, in the order WMAdSdk.init receives them. Both are String, so
     * swapped arguments still compile.
     */
    fun initMaiMengSDk(appKey: String, appId: String, cb: (InitAdInfoData) -> Unit) =
        WMAdSdk.init(context, appKey, appId, object : WMAdSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_MaiMengSDK, appId, cb)
            // Only a message is given, so the code is a fixed "-1".
            override fun onFail(message: String?) = done(SdkEnum.TYPE_MaiMengSDK, appId, cb, AdError("-1", message))
        })

    /**
     * Reported as TYPE_KYSDK. The network's init gets null where an app id would go, so appId only
     * labels the result.
     */
    fun initAdView(appId: String, cb: (InitAdInfoData) -> Unit) =
        InitSDKManager.getInstance().init(context, null, object : InitSDKManager.InitCallback {
            override fun success() = done(SdkEnum.TYPE_KYSDK, appId, cb)
            // No details are given, so a fixed "-1" and "init fail" are reported.
            override fun fail() = done(SdkEnum.TYPE_KYSDK, appId, cb, AdError("-1", "init fail"))
        })

    /**
     * Reported as TYPE_TianXuanDK; the failure callback is named onError.
     */
    fun initTianXuanSdk(appId: String, cb: (InitAdInfoData) -> Unit) =
        UBiXAdManager.init(context, appId, object : UBiXAdManager.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_TianXuanDK, appId, cb)
            override fun onError(code: Int, message: String?) = done(SdkEnum.TYPE_TianXuanDK, appId, cb, AdError("$code", message))
        })

    /** The DM SDK's ads need no init call; the app id is all it is given. */
    fun initDuoMengSdk(appId: String, cb: (InitAdInfoData) -> Unit) =
        if (appId.isNotEmpty()) done(SdkEnum.TYPE_DMSDK, appId, cb) else done(SdkEnum.TYPE_DMSDK, appId, cb, AdError("-1", "app id is empty"))

    /**
     * Reported as TYPE_HXSDK.
     */
    fun initHXSDk(appId: String, cb: (InitAdInfoData) -> Unit) =
        HXSdk.init(context, appId, object : HXSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_HXSDK, appId, cb)
            // A null error gives the code "null" and a null message.
            override fun onFail(error: com.huanxiao.sdk.api.AdError?) = done(SdkEnum.TYPE_HXSDK, appId, cb, AdError("${error?.code}", error?.msg))
        })

    /**
     * Reported as TYPE_MiPaiSDK.
     */
    fun initMiPai(appId: String, appKey: String, cb: (InitAdInfoData) -> Unit) =
        PtgAdSdk.init(context, appId, appKey, object : PtgAdSdk.InitCallback {
            override fun success() = done(SdkEnum.TYPE_MiPaiSDK, appId, cb)
            // The code is read from errorCode; a null error gives the code "null" and a null
            // message.
            override fun fail(error: com.tuoxin.adsdk.lib.model.AdError?) = done(SdkEnum.TYPE_MiPaiSDK, appId, cb, AdError("${error?.errorCode}", error?.message))
        })

    /**
     * Reported as TYPE_JUTSDK.
     */
    fun initJuT(appId: String, appKey: String, enableShake: Boolean, cb: (InitAdInfoData) -> Unit) =
        JuTuiAdSdk.init(context, appId, appKey, object : JuTuiAdSdk.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_JUTSDK, appId, cb)
            // A null error gives the code "null" and a null message.
            override fun onFail(error: com.jutui.ads.core.modle.AdError?) = done(SdkEnum.TYPE_JUTSDK, appId, cb, AdError("${error?.code}", error?.message))
        })

    /**
     * Reported as TYPE_MagicSDK.
     */
    fun initMagic(appId: String, appKey: String, enableShake: Boolean, cb: (InitAdInfoData) -> Unit) =
        MagicAdManager.init(context, appId, appKey, object : MagicAdManager.InitCallback {
            override fun onSuccess() = done(SdkEnum.TYPE_MagicSDK, appId, cb)
            // A null error gives the code "null" and a null message.
            override fun onFail(error: MagicAdError?) = done(SdkEnum.TYPE_MagicSDK, appId, cb, AdError("${error?.code}", error?.msg))
        })

    /** Answers cb: success without an error, failure with the network's code and message. */
    private fun done(source: SdkEnum, appId: String?, cb: (InitAdInfoData) -> Unit, error: AdError? = null) =
        cb(InitAdInfoData(source, appId, null, error == null, error))
}
