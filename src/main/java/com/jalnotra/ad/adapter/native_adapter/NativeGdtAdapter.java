/*
 * Loads native ads through the GDT SDK and lets the host render them in its own views. handleAd
 * starts the SDK and requests adParams.getAdCount() ads with this object as listener. onADLoaded
 * turns each ad into a key-value map through buildAdDataMaps and passes the list on, while onNoAD
 * reports failure. renderNativeAd later binds one ad to the host's ViewGroup, first moving the
 * host's children into a NativeAdContainer when needed, and sends impression and click tracking
 * through ReportSender. renderVideoAd, videoResume and videoStop drive an ad's video through a
 * MediaView.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdLoadParams2;
import com.jalnotra.net.report.ReportSender;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdLogger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeGdtAdapter extends AdAdapter implements NativeADUnifiedListener {

    /**
     * Deserialized from the "interface" entry in handleAd; its ad count sets how many ads are
     * requested.
     */
    public AdLoadParams2 adParams;
    /**
     * Created in initAdapter and returned by getAdView; the render methods use the ViewGroup they
     * are passed instead.
     */
    public NativeAdContainer adContainer;
    /**
     * Each ad that buildAdDataMaps turns into a map is also appended here.
     */
    public ArrayList<NativeUnifiedADData> adDataList = new ArrayList<>();

    @Override
    public void initAdapter(Context context) {
        AdLogger.logInfo("initAdapter AdGDTNativeAdapter2");
        adContainer = new NativeAdContainer(context);
    }

    @Override
    public View getAdView() {
        return adContainer;
    }

    @Override
    public void handleAd(final Context context, Bundle data) {
        try {
            // Checks for an SDK class first, so a missing dependency fails the request before any
            // SDK call.
            if (!AdLogger.checkClass("com.qq.e.ads.nativ.NativeUnifiedADData")) {
                notifyAdFailed("com.qq.e.ads.nativ.NativeUnifiedADData not found");
                return;
            }
            String appId = data.getString("appId");
            String posId = data.getString("posId");
            // A missing or wrongly typed "interface" entry makes a later step throw, and the catch
            // below reports that as a failure.
            adParams = (AdLoadParams2) data.getSerializable("interface");
            // initWithoutStart registers the app id and start launches the SDK; both start
            // callbacks are empty, so the load below does not wait for start to finish.
            GDTAdSdk.initWithoutStart(context, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {

                }
                @Override
                public void onStartFailed(Exception e) {

                }
            });
            // Hands the SDK a privacy setting with "device_id" mapped to false before the ad
            // request is built.
            final Map<String, Boolean> map = new HashMap<String, Boolean>();
            map.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(map);
            NativeUnifiedAD unifiedAD = new NativeUnifiedAD(context, posId, this);
            // Results come back to onADLoaded or onNoAD on this object.
            unifiedAD.loadData(adParams.getAdCount());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            notifyAdFailed("com.qq.e.ads.nativ.NativeUnifiedADData not found");
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        try {
            super.notifyNativeAdsLoaded(buildAdDataMaps(list));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Turns each ad into a map for the host. Each map holds the text and image fields, the
     * inherited adTrackingBean, the mapped ad type, the image list only when it is non-null, and
     * the raw ad under "adItem". An empty list gives an empty result, and any throwable makes the
     * method return null, which onADLoaded then passes on.
     */
    public final List<HashMap<String, Object>> buildAdDataMaps(List<NativeUnifiedADData> list) {
        ArrayList<HashMap<String, Object>> adDataMaps = new ArrayList<>();
        try {
            int imgCount = list.size();
            for (int i = 0; i < imgCount; i++) {
                NativeUnifiedADData ad = list.get(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("agDataBean", adTrackingBean);
                map.put("title", ad.getTitle());
                map.put("iconUrl", ad.getIconUrl());
                map.put("description", ad.getDesc());
                map.put("imageUrl", ad.getImgUrl());
                // For example, pattern type 2 is stored as adType 3; see getGdtAdType.
                map.put("adType", getGdtAdType(ad.getAdPatternType()));
                if (ad.getImgList() != null) {
                    map.put("imageList", ad.getImgList());
                }
                // The render and video methods cast their adData to NativeUnifiedADData, the type
                // stored here.
                map.put("adItem", ad);
                adDataMaps.add(map);
                adDataList.add(ad);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
        return adDataMaps;
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            // The same text is logged and reported; for example, code 1 with message m becomes
            // "gdt onNoAD, eCode=1, errorMsg=m".
            AdLogger.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
            super.notifyAdFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void renderNativeAd(final Object adData, ViewGroup adContainer, List<View> clickViews, final AdNativeInteractionListener interactionListener) {
        // bindAdToView below needs a NativeAdContainer as the container's first child. The check
        // lets later renders reuse the wrapper made the first time instead of nesting another one.
        if (!(adContainer.getChildAt(0) instanceof NativeAdContainer)) {
            wrapChildrenInContainer(adContainer);
        }
        NativeUnifiedADData ad = (NativeUnifiedADData) adData;
        // Passes null as the third argument and the host's clickViews as the views that react to
        // clicks.
        ad.bindAdToView(adContainer.getContext(), (NativeAdContainer) adContainer.getChildAt(0), null, clickViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                AdLogger.logInfo("gdt onADExposed");
                try {
                    // A nonzero id from getAdSufId is appended to the tracking URLs as "&sufid=",
                    // so 3 adds "&sufid=3", while zero adds nothing.
                    int sufId = getAdSufId(adData);
                    //展示上报
                    if (NativeGdtAdapter.this.adTrackingBean != null) {
                        // Impression URLs are reported only when the inherited adTrackingBean is
                        // set.
                        ReportSender.reportOtherUrls(NativeGdtAdapter.this.adTrackingBean.getImpUrls() + (sufId == 0 ? "" : ("&sufid=" + sufId)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADClicked() {
                AdLogger.logInfo("gdt onADClicked");
                try {
                    int sufId = getAdSufId(adData);
                    // The host listener is told about the click, with a null view, before the
                    // click URLs are reported.
                    if (interactionListener != null) interactionListener.onNativeViewClicked(null);
                    //点击上报
                    if (NativeGdtAdapter.this.adTrackingBean != null) {
                        ReportSender.reportOtherUrls(NativeGdtAdapter.this.adTrackingBean.getCliUrls() + (sufId == 0 ? "" : ("&sufid=" + sufId)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADError(AdError error) {
                try {
                    // Render errors are only logged; nothing is reported to the host.
                    AdLogger.logInfo(String.format("gdt eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }


    @Override
    public void renderVideoAd(Object adData, ViewGroup adContainer) {
        // Adds a MediaView that fills the container and binds the ad's video to it; autoplay is
        // muted, and every media callback only logs.
        MediaView mMediaView = new MediaView(adContainer.getContext());
        adContainer.addView(mMediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final VideoOption vOption = new VideoOption.Builder().setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build();
        ((NativeUnifiedADData) adData).bindMediaView(mMediaView, vOption, new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                AdLogger.logInfo("onVideoInit");
            }

            @Override
            public void onVideoLoading() {
                AdLogger.logInfo("onVideoLoading");
            }

            @Override
            public void onVideoReady() {
                AdLogger.logInfo("onVideoReady");
            }

            @Override
            public void onVideoLoaded(int i) {
                AdLogger.logInfo("onVideoLoaded");
            }

            @Override
            public void onVideoStart() {
                AdLogger.logInfo("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                AdLogger.logInfo("onVideoPause");
            }

            @Override
            public void onVideoResume() {
                AdLogger.logInfo("onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
                AdLogger.logInfo("onVideoCompleted");
            }

            @Override
            public void onVideoError(AdError adError) {
                AdLogger.logInfo("onVideoError");
            }

            @Override
            public void onVideoStop() {
                AdLogger.logInfo("onVideoStop");
            }

            @Override
            public void onVideoClicked() {
                AdLogger.logInfo("onVideoClicked");
            }
        });

    }

    @Override
    public void videoResume(Object adData) {
        // Errors, such as adData not being a NativeUnifiedADData, are printed and swallowed.
        try{
            ((NativeUnifiedADData)adData).resume();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void videoStop(Object adData) {
        // Errors here are printed and swallowed in the same way as in videoResume.
        try{
            ((NativeUnifiedADData)adData).stopVideo();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    //包含所有子View的容器,进行任意摆放：
    public final ArrayList<View> wrapChildrenInContainer(ViewGroup osAdContainer) {
        // Children and their layout params are copied out before removeAllViews, because
        // afterwards the container no longer holds them. They are then re-added to the wrapper in
        // the same order with their original params. For example, a container holding an image and
        // a title ends up holding one NativeAdContainer that holds the image and the title.
        ArrayList<View> childList = new ArrayList<View>();
        try {
            ArrayList<ViewGroup.LayoutParams> childLayoutParams = new ArrayList<ViewGroup.LayoutParams>();
            NativeAdContainer mainContainer = new NativeAdContainer(osAdContainer.getContext());
            // App自身容器中的子View移动到NativeAdContainer中
            for (int i = 0; i < osAdContainer.getChildCount(); i++) {
                childList.add(osAdContainer.getChildAt(i));// 暂存到集合
                childLayoutParams.add(osAdContainer.getChildAt(i).getLayoutParams());// 暂存到布局集合
            }
            osAdContainer.removeAllViews();// 清空自身
            // App自身容器加入NativeAdContainer
            osAdContainer.addView(mainContainer);
            //App将所有子View加到NativeAdContainer中
            for (int i = 0; i < childList.size(); i++) {
                mainContainer.addView(childList.get(i), childLayoutParams.get(i));
            }
        } catch (Exception e) {
            // On an exception the returned list holds only the children collected so far, and the
            // container may be left partly rebuilt.
            e.printStackTrace();
        }
        return childList;
    }

    // 将广点通的广告样式转换为本SDK的原生广告类型
    private int getGdtAdType(int adType) {
        AdLogger.logInfo("gdt adtype =" + adType);
        // Pattern types 1 and 4 both map to 1, types 2 and 3 swap to 3 and 2, and any other value
        // gives 0.
        switch (adType) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
                return 1;
            default:
                return 0;
        }
    }
}
