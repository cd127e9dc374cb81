/*
 * Turns one configured ad position into a load request and hands it to the loader class for that
 * position's ad source. loadAd builds a LoadAd from the position data and the shared AdConfig,
 * then picks a per-source method by thirdSourceId. Each per-source method picks a loader class
 * from two values: the slot type the caller asked for (the positionType field) and the slot type
 * the position itself is set up as (ad.loadPositionType). Each loadAd call adds one RequestData
 * entry to requestDataList. The entry has a JSON error when the dispatch threw. A slot type that a
 * source does not handle ends in the callback getting a Pair of false and null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.InitThirdSdkUtils
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.RequestData

/**
 * Holds the context, config and requested slot type for every load that passes through it. Several
 * loadAd calls on one instance add their records to the same requestDataList.
 */
class AdLoader {
    /**
     * Passed unchanged to every loader's load call and to InitThirdSdkUtils for the KS path.
     */
    var context: Context
    /**
     * May be null; then every LoadAd field taken from it, such as adSpaceId, userId and the view
     * size, is null.
     */
    var adConfig: AdConfig?
    var positionType: Int? = -1
    /**
     * Collects one RequestData per loadAd call, whether the dispatch succeeded or threw. It is
     * nullable, and each add is skipped while it is null.
     */
    var requestDataList: MutableList<RequestData>? = ArrayList()

    /**
     * Only positionType is typed as a non-null Int here; the field itself stays nullable.
     */
    constructor(context: Context, adConfig: AdConfig?, positionType: Int) {
        this.context = context
        this.adConfig = adConfig
        this.positionType = positionType
    }

    /**
     * Builds the request, dispatches it and records it. Failures from the dispatch are caught
     * here: the error is recorded, a debug message is logged and the callback gets Pair(false,
     * null). Calling a per-source method directly skips both the record and this catch.
     */
    fun loadAd(trackId: String, postionData: PositionData.PositionsData, callBack: AdLoadCallback) {
        // Missing values get defaults here. videoMuted defaults to 1, and enableShake and isAdx
        // are compared with true, so null becomes false. rewardCallback defaults to false. The
        // position's own positionType becomes the LoadAd's slot type, which the per-source methods
        // read as ad.loadPositionType. The loader's positionType is passed as the last argument.
        val ad = LoadAd(
            postionData.thirdAccountId,
            postionData.positionThirdId,
            postionData.thirdAppId,
            postionData.thirdAppKey,
            postionData.thirdPositionId,
            postionData.videoMuted ?: 1,
            postionData.enableShake == true,
            0,
            adConfig?.adSpaceId,
            SdkEnum.get(postionData.thirdSourceId),
            postionData.priceStrategy,
            adConfig?.userId,
            adConfig?.extraData,
            adConfig?.loadCount,
            adConfig?.viewWith,
            adConfig?.viewHeight,
            postionData.targetPrice,
            postionData.pr,
            (postionData.isAdx == true),
            adConfig?.rewardSecret,
            trackId,
            postionData.rewardCallback ?: false,
            adConfig?.rewardCallback2,
            postionData.positionType,
            positionType,
        )
        // Only code that runs during this call is covered by the try. A loader that reports its
        // result later does so through callBack, not by throwing here.
        try {
            // TYPE_CSJ and TYPE_CSJ_GroMore share one loader, so both sources follow the same slot
            // mapping. Sources that match none of the branches throw, so the catch below records
            // the error and fails the callback.
            if (postionData.thirdSourceId == SdkEnum.TYPE_CSJ.code || postionData.thirdSourceId == SdkEnum.TYPE_CSJ_GroMore.code) {
                loadCsjAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_GDT.code) {
                loadGdtAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_KS.code) {
                // The KS SDK has to be initialised before its ads can be requested
                val mConfig = TosinSDK.instance.mConfig
                // When TosinSDK's mConfig is null, no KS loader is created and this branch throws,
                // so the catch below records the error and fails the callback.
                if (mConfig != null) {
                    // A new InitThirdSdkUtils is made for each KS request, using the TosinSDK
                    // config that was just checked for null.
                    var mInitThirdSdkUtils = InitThirdSdkUtils(context, mConfig)
                    // The loader is picked inside the init callback, so no KS ad is requested
                    // unless initKS invokes this block. The RequestData record below is added
                    // right after initKS returns, not after the block runs.
                    mInitThirdSdkUtils.initKS(postionData.thirdAppId) {
                        // For KS this follows the same slot mapping as loadCsjAd and loadGdtAd.
                        // Example: positionType is splash and the position's slot type is Feed, so
                        // a KsFeedNativeAd fills the splash slot; any other slot type loads a
                        // splash ad.
                        if (positionType == PostionEnum.TYPE_splash.code) {
                            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                                KsFeedNativeAd(callBack).load(context, ad)
                            } else {
                                KsSplashAdWrapper(callBack).load(context, ad)
                            }
                        } else if (positionType == PostionEnum.TYPE_interaction.code) {
                            // For an interstitial slot, the Feed type is checked before splash;
                            // every other type, including reward video, gets an interstitial
                            // loader.
                            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                                KsFeedNativeAd(callBack).load(context, ad)
                            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                                KsSplashAdWrapper(callBack).load(context, ad)
                            } else {
                                InterstitialAdWrapper(callBack).load(context, ad)
                            }
                        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
                            // For a reward-video slot, an interstitial or splash position loads
                            // that format. Any other type, Feed included, gets the reward-video
                            // loader.
                            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                                InterstitialAdWrapper(callBack).load(context, ad)
                            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                                KsSplashAdWrapper(callBack).load(context, ad)
                            } else {
                                KsRewardVideoLoader(callBack).loadRewardVideo(context, ad)
                            }
                        } else if (positionType == PostionEnum.TYPE_banner.code) {
                            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                                KsFeedNativeAd(callBack).load(context, ad)
                            } else {
                                KsBannerLoader(callBack).loadBanner(context, ad)
                            }
                        } else if (positionType == PostionEnum.TYPE_Feed.code) {
                            // Feed and draw-feed slots ignore the position's own slot type and
                            // always use one loader each.
                            AdSourceWrapper(callBack).load(context, ad)
                        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
                            KsDrawAdLoader(callBack).load(context, ad)
                        } else {
                            // Slot types outside the six handled above get a failure Pair inside
                            // the init callback, without any exception.
                            callBack.invoke(Pair(false, null))
                        }
                    }
                } else {
                    throw IllegalStateException("TosinSDK config is null")
                }
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_BD.code) {
                loadBdAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_SigMob.code) {
                loadSigMobAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_YouT.code) {
                loadYouTAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_TopOnSDK.code) {
                loadTopOnAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_AdGAinSDK.code) {
                loadAdGainAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_FunLinkSDK.code) {
                loadFunLinkAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_ZCSDK.code) {
                loadZcAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_KYSDK.code) {
                loadKyAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_JiaTou.code) {
                loadJiaTouAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_RuiShiDK.code) {
                loadRuiShiAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_BeiZiDK.code) {
                loadBeiZiAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_JMSDK.code) {
                // The JMSDK source handles only the splash slot and takes no account of the
                // position's own slot type. Every other slot gets a failure Pair, and the request
                // is still recorded below as having no error.
                if (positionType == PostionEnum.TYPE_splash.code) {
                    JdSplashAd(callBack).load(context, ad)
                } else {
                    callBack.invoke(Pair(false, null))
                }
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_TianXuanDK.code) {
                loadTianXuanAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_MaiMengSDK.code) {
                loadMaiMengAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_MeiShuSDK.code) {
                loadMeiShuAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_DMSDK.code) {
                loadDmAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_HXSDK.code) {
                loadHxAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_MiPaiSDK.code) {
                loadMiPaiAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_JUTSDK.code) {
                loadJutAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_TapTapSDK.code) {
                loadTapTapAd(ad, callBack)
            } else if (postionData.thirdSourceId == SdkEnum.TYPE_MagicSDK.code) {
                // The final else covers sources with no branch above. It throws, so the catch
                // below records the error and fails the callback.
                loadMagicAd(ad, callBack)
            } else throw IllegalArgumentException("Unsupported ad source: " + postionData.thirdSourceId)

            // Record the request that was made for this ad source
            requestDataList?.let {
                // Locks the list instance so that concurrent loadAd calls on one AdLoader do not
                // add to it at the same time. The error field is null here even when the chosen
                // method reported failure through the callback without throwing.
                synchronized(it) {
                    requestDataList?.add(
                        RequestData(
                            ad.loadPositionType,
                            ad.adSource?.code,
                            ad.thirdAccountId,
                            ad.positionThirdId,
                            ad.bindingType,
                            ad.codeId,
                            null,
                            ad.isAdx
                        )
                    )
                }
            }

        } catch (e: Throwable) {
            // The record on the failure path has the same fields as the success record, plus a
            // JSON AdError. Example: an unknown source id throws with the message "Unsupported ad
            // source: 99". The content is then TYPE_NO_AD's content followed by that message. A
            // null message is appended as the text null.
            requestDataList?.let {
                synchronized(it) {
                    requestDataList?.add(
                        RequestData(
                            ad.loadPositionType,
                            ad.adSource?.code,
                            ad.thirdAccountId,
                            ad.positionThirdId,
                            ad.bindingType,
                            ad.codeId,
                            Gson().toJson(
                                AdError(
                                    ErrorCodeEnum.TYPE_NO_AD.code.toString(),
                                    ErrorCodeEnum.TYPE_NO_AD.content + "" + e.message
                                )
                            ),
                            ad.isAdx
                        )
                    )
                }
            }
            // Logs the exception message at debug level before the caller is told of the failure.
            AdUtils.logDebug("广告加载异常,error=" + e.message)
            // Tells the caller about the failure once, after the record has been added, so a
            // listener that reads requestDataList from the callback already sees the entry.
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Covers the splash, interstitial, reward-video and Feed slots for the JiaTou source; banner
     * and draw-feed slots get a failure Pair. A splash slot always loads a splash ad, whatever the
     * position's own slot type is.
     */
    fun loadJiaTouAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            AdvistaSplashAd(callBack).loadSplashAd2(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            // For an interstitial slot, only a splash-type position changes the format. A
            // Feed-type position still loads an interstitial.
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                AdvistaSplashAd(callBack).loadSplashAd2(context, ad)
            } else {
                AdVistaInterstitialAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Example: positionType is reward video and loadPositionType is interaction, so an
            // AdVistaInterstitialAdapter fills the reward slot.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                AdVistaInterstitialAdapter(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                AdvistaSplashAd(callBack).loadSplashAd2(context, ad)
            } else {
                AdvistaRewardVideoLoader(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            JiaTouFeedAd(callBack).loadFeedAd(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles six slot types, the same set as loadCsjAd, but it never checks for a Feed-type
     * position. Banner, Feed and draw-feed slots each map straight to one loader.
     */
    fun loadRuiShiAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            EvvitraSplashAdapter(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                EvvitraSplashAdapter(callBack).load(context, ad)
            } else {
                RuiShiInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // For a reward-video slot, the interaction check comes before the splash check, so
            // each position type maps to exactly one loader.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                RuiShiInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                EvvitraSplashAdapter(callBack).load(context, ad)
            } else {
                EvvitraRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            BannerAdLoader(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            EvvitraFeedAdapter(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
            DrawAdController(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the splash, interstitial, reward-video and Feed slots for the AdGain source. Splash
     * loads go through loadAd2, and reward loads go through loadAd5 on their own loader.
     */
    fun loadAdGainAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            AdgainSplashAd(callBack).loadAd2(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                AdgainSplashAd(callBack).loadAd2(context, ad)
            } else {
                InterstitialAdProvider(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // An interaction-type position fills the reward slot with an interstitial. A
            // splash-type position gets a splash ad, and every other type gets a reward video.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                InterstitialAdProvider(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                AdgainSplashAd(callBack).loadAd2(context, ad)
            } else {
                AdgainRewardVideoLoader(callBack).loadAd5(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            AdgainFeedAdLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Like loadCsjAd for the splash, interstitial and reward-video slots, a Feed-type position can
     * fill a splash or interstitial slot with a BaiduNativeAd. There is no banner branch, so
     * banner and draw-feed slots get a failure Pair.
     */
    fun loadBdAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                BaiduNativeAd(callBack).loadFeedAd2(context, ad)
            } else {
                BaiduSplashAdapter(callBack).load2(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            // The splash check comes before the Feed check here, which is the reverse of
            // loadCsjAd. Each value still maps to one loader, so the outcome is the same.
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                BaiduSplashAdapter(callBack).load2(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                BaiduNativeAd(callBack).loadFeedAd2(context, ad)
            } else {
                BaiduInterstitialAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                BaiduInterstitialAdapter(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                BaiduSplashAdapter(callBack).load2(context, ad)
            } else {
                BaiduRewardVideoAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            // A Feed slot uses BaiduFeedLoader rather than the BaiduNativeAd used for Feed-type
            // positions in the other slots.
            BaiduFeedLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Follows the basic four-slot mapping: splash, interstitial, reward video and Feed. A
     * splash-type position can fill an interstitial or reward slot, and an interaction-type
     * position can fill a reward slot.
     */
    fun loadBeiZiAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            BeiZiSplashLoader(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                BeiZiSplashLoader(callBack).load(context, ad)
            } else {
                BeiZiInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // For a reward-video slot, a Feed-type or banner-type position falls through to the
            // reward-video loader.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                BeiZiInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                BeiZiSplashLoader(callBack).load(context, ad)
            } else {
                BeiZiRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            BeiZiFeedLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Shared by the CSJ and CSJ GroMore sources. A Feed-type position can fill a splash,
     * interstitial or banner slot with FeedAdLoader. Feed and draw-feed slots use their own
     * loaders.
     */
    fun loadCsjAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                FeedAdLoader(callBack).load(context, ad)
            } else {
                CsjSplash(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            // Example: positionType is interaction and loadPositionType is Feed, so FeedAdLoader
            // runs. If the position type were splash, CsjSplash would run instead.
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                FeedAdLoader(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                CsjSplash(callBack).load(context, ad)
            } else {
                CsjInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                CsjInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                CsjSplash(callBack).load(context, ad)
            } else {
                CsjRewardVideo(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            // The banner slot has the same Feed-type override as the splash slot. Every other
            // position type loads a CsjBannerAd.
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                FeedAdLoader(callBack).load(context, ad)
            } else {
                CsjBannerAd(callBack).loadBanner(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            NativeFeedAdLoader(callBack).loadAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
            CsjDrawAdLoader(callBack).loadAd(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the splash, interstitial, reward-video and Feed slots. The Feed slot goes to
     * RewardVideoLoader, whatever the position's own slot type is.
     */
    fun loadDmAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            DomobSplashLoader(callBack).loadSplash(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                DomobSplashLoader(callBack).loadSplash(context, ad)
            } else {
                DmInteractionAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // A reward slot takes an interstitial or splash ad when the position is set up as that
            // type; otherwise DomobRewardVideoAd loads.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                DmInteractionAdapter(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                DomobSplashLoader(callBack).loadSplash(context, ad)
            } else {
                DomobRewardVideoAd(callBack).loadAd(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            RewardVideoLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types: splash, interstitial, reward video, banner and Feed. Banner and
     * Feed map straight to one loader each, with no check of the position's slot type. A draw-feed
     * slot gets a failure Pair.
     */
    fun loadFunLinkAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            FunLinkSplashSource(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                FunLinkSplashSource(callBack).load(context, ad)
            } else {
                FunLinkInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Same reward-slot mapping as the other sources. A splash position loads
            // FunLinkSplashSource, and any type other than interaction or splash loads the reward
            // adapter.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                FunLinkInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                FunLinkSplashSource(callBack).load(context, ad)
            } else {
                FunLinkRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            FlBannerAdapter(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            MixNativeAdProvider(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Follows the same mapping as loadCsjAd: a Feed-type position can fill a splash, interstitial
     * or banner slot with GdtNativeAdLoader. The reward slot ignores the Feed type.
     */
    fun loadGdtAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                GdtNativeAdLoader(callBack).loadAd(context, ad)
            } else {
                GdtSplashAd(callBack).loadSplash(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                GdtNativeAdLoader(callBack).loadAd(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                GdtSplashAd(callBack).loadSplash(context, ad)
            } else {
                GdtInterstitialAdapter(callBack).loadAd(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                GdtInterstitialAdapter(callBack).loadAd(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                GdtSplashAd(callBack).loadSplash(context, ad)
            } else {
                GdtRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_Feed.code) {
                GdtNativeAdLoader(callBack).loadAd(context, ad)
            } else {
                GdtBannerAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            // The Feed and draw-feed slots use GdtFeedAdLoader and DrawAdLoader whatever the
            // position's own slot type is.
            GdtFeedAdLoader(callBack).loadFeedAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
            DrawAdLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the four basic slots for the HX source. Interstitial loads go through loadAd4, and a
     * Feed slot uses HuanxiaoNativeAdapter.
     */
    fun loadHxAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            HxSplashAdapter(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                HxSplashAdapter(callBack).load(context, ad)
            } else {
                HxInterstitialLoader(callBack).loadAd4(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // An interaction-type position fills a reward slot with HxInterstitialLoader;
            // splash-type positions get HxSplashAdapter.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                HxInterstitialLoader(callBack).loadAd4(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                HxSplashAdapter(callBack).load(context, ad)
            } else {
                HxRewardLoader(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            HuanxiaoNativeAdapter(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the four basic slots for the JUT source. Splash loads use loadSplash on
     * JuTuiSplashAdapter in every slot that reaches them.
     */
    fun loadJutAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            JuTuiSplashAdapter(callBack).loadSplash(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                JuTuiSplashAdapter(callBack).loadSplash(context, ad)
            } else {
                JuTuiInterstitialAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Reward slot: interaction becomes an interstitial and splash becomes a splash ad.
            // Anything else becomes a JuTuiRewardVideoLoader request.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                JuTuiInterstitialAdapter(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                JuTuiSplashAdapter(callBack).loadSplash(context, ad)
            } else {
                JuTuiRewardVideoLoader(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            JutFeedLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the four basic slots for the Magic source. Interstitials start through startLoad
     * rather than load.
     */
    fun loadMagicAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            MagicSplashLoader(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                MagicSplashLoader(callBack).load(context, ad)
            } else {
                MagicInterstitialLoader(callBack).startLoad(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // The interstitial loader is reached both from the interstitial slot and from a reward
            // slot whose position is set up as interaction.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                MagicInterstitialLoader(callBack).startLoad(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                MagicSplashLoader(callBack).load(context, ad)
            } else {
                MagicRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            MagicFeedLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the four basic slots for the MaiMeng source. Splash goes through load4, interstitial
     * through load3, and Feed through loadFeed on WangmaiExpressAd.
     */
    fun loadMaiMengAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            WmSplashAdapter(callBack).load4(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                WmSplashAdapter(callBack).load4(context, ad)
            } else {
                WangmaiInterstitialAdapter(callBack).load3(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // For a reward slot, a splash-type position reaches the same load4 splash path as the
            // splash slot.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                WangmaiInterstitialAdapter(callBack).load3(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                WmSplashAdapter(callBack).load4(context, ad)
            } else {
                WangmaiRewardVideo(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            WangmaiExpressAd(callBack).loadFeed(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles six slot types. The three splash paths each wrap callBack in a different adapter
     * class before it reaches MeishuSplashAdapter, and every other loader takes callBack directly.
     */
    fun loadMeiShuAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            MeishuSplashAdapter(PairResultAdapter(callBack)).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                // An interstitial slot filled by a splash-type position wraps the callback with
                // PairCallbackAdapter2, not with the PairResultAdapter used for the splash slot.
                MeishuSplashAdapter(PairCallbackAdapter2(callBack)).load(context, ad)
            } else {
                MsInterstitialAd(callBack).loadInterstitial(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                MsInterstitialAd(callBack).loadInterstitial(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                // A reward slot filled by a splash-type position wraps the callback with
                // PairCallbackAdapter.
                MeishuSplashAdapter(PairCallbackAdapter(callBack)).load(context, ad)
            } else {
                MeishuRewardVideoLoader(callBack).loadRewardVideo(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            BannerAdProvider(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            FeedAdLoader4(callBack).loadFeedAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
            MeishuDrawAdLoader(callBack).startLoad(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types: splash, interstitial, reward video, banner and Feed. Banner and
     * Feed ignore the position's own slot type, and a draw-feed slot gets a failure Pair.
     */
    fun loadMiPaiAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            FanweiSplashAd(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                FanweiSplashAd(callBack).load(context, ad)
            } else {
                FanweiInterstitial(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Within a reward slot, interaction and splash positions switch to the Fanwei
            // interstitial and splash loaders; all other types load FanweiRewardVideo.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                FanweiInterstitial(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                FanweiSplashAd(callBack).load(context, ad)
            } else {
                FanweiRewardVideo(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            FanweiBannerAd(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            FanweiNativeExpressAd(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles only three slot types: splash, interstitial and reward video. Banner, Feed and
     * draw-feed slots all get a failure Pair.
     */
    fun loadSigMobAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            SigmobSplashLoader(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                SigmobSplashLoader(callBack).load(context, ad)
            } else {
                SigmobInterstitial(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Reward-video loads use loadRewardVideo; interaction and splash positions are handled
            // by the interstitial and splash loaders instead.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                SigmobInterstitial(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                SigmobSplashLoader(callBack).load(context, ad)
            } else {
                SigmobRewardVideoAd(callBack).loadRewardVideo(context, ad)
            }
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the splash, interstitial, reward-video and banner slots. A Feed or draw-feed slot
     * gets a failure Pair.
     */
    fun loadTapTapAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            TapSplashSource(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                TapSplashSource(callBack).load(context, ad)
            } else {
                TapTapInterstitialLoader(callBack).startLoad(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // The TapTap interstitial is started with startLoad both here and in the interstitial
            // slot above.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                TapTapInterstitialLoader(callBack).startLoad(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                TapSplashSource(callBack).load(context, ad)
            } else {
                TapRewardAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            TapBannerAdLoader(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types for the TianXuan source. Interstitial and banner loads go through
     * loadAd; the other loaders use load.
     */
    fun loadTianXuanAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            UbixSplashAdapter(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                UbixSplashAdapter(callBack).load(context, ad)
            } else {
                UBiXInterstitialAd(callBack).loadAd(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // A reward slot maps interaction to UBiXInterstitialAd, splash to UbixSplashAdapter,
            // and every other position type to UbixRewardVideoLoader.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                UBiXInterstitialAd(callBack).loadAd(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                UbixSplashAdapter(callBack).load(context, ad)
            } else {
                UbixRewardVideoLoader(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            UbixBannerLoader(callBack).loadAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            FeedAdLoader3(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types for the TopOn source. Reward and banner loads call loadRewardVideo
     * and loadBanner on their own loader classes.
     */
    fun loadTopOnAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            TopOnSplashAd(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                TopOnSplashAd(callBack).load(context, ad)
            } else {
                TopOnInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // For a reward slot, only interaction and splash positions change the format; a Feed
            // or banner position still loads the reward video.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                TopOnInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                TopOnSplashAd(callBack).load(context, ad)
            } else {
                TopOnRewardLoader(callBack).loadRewardVideo(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            TopOnBannerLoader(callBack).loadBanner(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            ToponFeedAd(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles the splash, interstitial, reward-video, Feed and draw-feed slots. A banner slot gets
     * a failure Pair.
     */
    fun loadYouTAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            YouTSplashAd(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                YouTSplashAd(callBack).load(context, ad)
            } else {
                YtInterstitialAd(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Reward slot: an interaction-type position becomes YtInterstitialAd and a splash-type
            // position becomes YouTSplashAd. Anything else goes to RewardVideoAd2.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                YtInterstitialAd(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                YouTSplashAd(callBack).load(context, ad)
            } else {
                RewardVideoAd2(callBack).loadRewardVideo(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            AllianceFeedAdLoader(callBack).startLoad(context, ad)
        } else if (positionType == PostionEnum.TYPE_drawFeed.code) {
            YouTDrawLoader(callBack).loadDrawAd(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types for the ZC source. Splash and Feed loads use loadAd, and the other
     * loaders use load.
     */
    fun loadZcAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            SplashAdapter(callBack).loadAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                SplashAdapter(callBack).loadAd(context, ad)
            } else {
                InterstitialAdLoader(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // For a reward slot, interaction and splash positions reuse the interstitial and
            // splash loaders. Other types load SaRewardVideoAdapter.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                InterstitialAdLoader(callBack).load(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                SplashAdapter(callBack).loadAd(context, ad)
            } else {
                SaRewardVideoAdapter(callBack).load(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            ZcBannerLoader(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            FeedAdapter(callBack).loadAd(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

    /**
     * Handles five slot types for the KY source. Banner and Feed slots each use one loader,
     * whatever the position's own slot type is, and a draw-feed slot gets a failure Pair.
     */
    fun loadKyAd(ad: LoadAd, callBack: AdLoadCallback) {
        if (positionType == PostionEnum.TYPE_splash.code) {
            KySplashAd(callBack).loadSplashAd(context, ad)
        } else if (positionType == PostionEnum.TYPE_interaction.code) {
            if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                KySplashAd(callBack).loadSplashAd(context, ad)
            } else {
                KyInterstitialAd(callBack).loadInterstitialAd(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_rewardVideo.code) {
            // Example: positionType is reward video and loadPositionType is splash, so
            // KySplashAd.loadSplashAd fills the reward slot; a Feed-type position would load
            // RewardVideoAd3 instead.
            if (ad.loadPositionType == PostionEnum.TYPE_interaction.code) {
                KyInterstitialAd(callBack).loadInterstitialAd(context, ad)
            } else if (ad.loadPositionType == PostionEnum.TYPE_splash.code) {
                KySplashAd(callBack).loadSplashAd(context, ad)
            } else {
                RewardVideoAd3(callBack).loadVideo(context, ad)
            }
        } else if (positionType == PostionEnum.TYPE_banner.code) {
            BannerAd2(callBack).load(context, ad)
        } else if (positionType == PostionEnum.TYPE_Feed.code) {
            NativeFeedAdSource(callBack).load(context, ad)
        } else {
            callBack.invoke(Pair(false, null))
        }
    }

}
