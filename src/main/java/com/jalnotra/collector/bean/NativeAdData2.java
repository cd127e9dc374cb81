/*
 * Wraps one native ad behind the NativeAd interface: public fields and setters hold its text,
 * image, icon, video and tracking data, while the stored ad object and an AdAdapter do the real
 * work. The render, video, price and notify methods forward to the adapter together with ad,
 * several of them inside a catch of Throwable that only prints the stack trace. The type string
 * selects behaviour: "9999" makes express rendering use nativeView, enables impression reporting
 * and gates the win and loss notifications, while "1006" skips impressions. Several methods cast
 * ad to AdItemBean, so ad must hold one for them to take effect.
 */
package com.jalnotra.collector.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.adapter.native_adapter.NativeAdAdapter;
import com.jalnotra.net.report.ReportSender;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdLogger;

import java.util.List;

public class NativeAdData2 implements NativeAd {

    /**
     * Compared with equals and no null check, so it must be set through setType before
     * reportImpression, notifyLossReason, notifyWinPrice or renderExpressNativeAd run; otherwise
     * those calls stop at the comparison with a caught NullPointerException.
     */
    public String type;

    public String title;

    public String description;

    public String sec_description;

    public AdAdapter adapter;
    //默认的是ad item bean
    public Object ad;
    //大图title 点击图文混合
    public String adImage;
    public List<String> imageList;
    public int imageWidth;
    public int imageHeight;
    //视频缩略图
    public String preImgUrl;
    //视频播放地址
    public String videoUrl;
    public String dAppName;
    //icon
    public String iconUrl;
    public int iconWidth;
    public int iconHeight;

    public AdTrackingBean agDataBean;
    /**
     * Added to impression URLs as &sufid=<position> when non-zero; 0 leaves the URL unchanged.
     */
    public int currentPosition;

    /**
     * For type "9999" this is handed to the adapter in place of ad for express rendering, and it
     * is then overwritten with the view the adapter returns.
     */
    public View nativeView;

    //ad flag
    public String adFlagIcon;
    public String adFlagLogo;

    public int adType;

    //默认的icon图片
    public String adIcon;

    //广告id
    public int adId;

    public int duration;

    public String getAdIcon() {
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    //跳转地址
    public String endHtml;
    public String endHtmlUrl;

    public String getSec_description() {
        return sec_description;
    }

    public void setSec_description(String sec_description) {
        this.sec_description = sec_description;
    }

    public String getEngHtmlUrl() {
        return endHtmlUrl;
    }

    public void setEndHtmlUrl(String endHtmlUrl) {
        this.endHtmlUrl = endHtmlUrl;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdFlagIcon() {
        return adFlagIcon;
    }

    public void setAdFlagIcon(String adFlagIcon) {
        this.adFlagIcon = adFlagIcon;
    }

    public String getAdFlagLogo() {
        return adFlagLogo;
    }

    public void setAdFlagLogo(String adFlagLogo) {
        this.adFlagLogo = adFlagLogo;
    }

    public AdTrackingBean getAgDataBean() {
        return agDataBean;
    }

    public void setAgDataBean(AdTrackingBean agDataBean) {
        this.agDataBean = agDataBean;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHieght() {
        return iconHeight;
    }

    public void setIconHieght(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getdAppName() {
        return dAppName;
    }

    public void setdAppName(String dAppName) {
        this.dAppName = dAppName;
    }

    public String getPreImgUrl() {
        return preImgUrl;
    }

    public void setPreImgUrl(String preImgUrl) {
        this.preImgUrl = preImgUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public View getNativeView() {
        return nativeView;
    }

    public void setNativeView(View nativeView) {
        this.nativeView = nativeView;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdapter(AdAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only ad is null-checked, so adapter must already be set; with ad null nothing is rendered
     * and the listener is never called.
     */
    @Override
    public void renderNativeAd(ViewGroup ll, List<View> interactViews, AdNativeInteractionListener adContainerDisPlayListener) {
        AdLogger.logInfo("renderNativeAd");
        try {
            if (ad != null) {
                adapter.renderNativeAd(ad, ll, interactViews, adContainerDisPlayListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderExpressNativeAd(AdNativeInteractionListener adContainerDisPlayListener) {
        if (adContainerDisPlayListener != null) {
            try {
                // With a null listener nothing happens. For type "9999" the adapter receives the
                // previously stored nativeView, and its result replaces nativeView, so a second
                // call passes on the view made by the first.
                nativeView = adapter.renderExpressNativeAd(type.equals("9999") ? nativeView : ad, adContainerDisPlayListener);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void renderVideoAd(ViewGroup viewGroup) {
        AdLogger.logInfo("renderNativeAd");
        try {
            if (ad != null) {
                adapter.renderVideoAd(ad, viewGroup);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportImpression(View adContainerView) {
        try {
            if (ad == null) {
                AdLogger.logInfo("object is null");
                return;
            }
            // "1006" returns before any report, and types other than "9999" fall through without
            // reporting, so only "9999" ads send impressions here.
            if(type.equals("1006"))return;
            if (type.equals("9999")) {
                if (agDataBean != null) {
                    // Example: impression URLs "u" with currentPosition 3 are sent as "u&sufid=3";
                    // at position 0 the text goes unchanged. A null agDataBean skips only this URL
                    // report, and the adapter, which must be a NativeAdAdapter, still records the
                    // impression.
                    ReportSender.reportOtherUrls(agDataBean.getImpUrls() + (currentPosition == 0 ? "" : ("&sufid=" + currentPosition)));
                }
                ((NativeAdAdapter) adapter).reportImpression(adContainerView, ad);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getEndHtml() {
        return endHtml;
    }

    @Override
    public void reportVideoStatus(Context context, int status) {
        try{
            if (ad != null) {
                    // ad must be an AdItemBean; any other object causes a ClassCastException that
                    // is printed, and no status is reported.
                    adapter.reportVideoStatus(context,(AdItemBean) ad, status);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }



    @Override
    public void videoResume() {
        // Adapter exceptions are not caught here and reach the caller.
        if (ad != null) {
                adapter.videoResume(ad);
        }
    }

    @Override
    public void videoStop() {
        if (ad != null) {
                adapter.videoStop(ad);
        }
    }

    @Override
    public long getPrice() {
        // Nothing catches a null or non-AdItemBean ad here, so the exception reaches the caller.
        return ((AdItemBean)ad).getEcpm();
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        // The loss price, reason and winning platform are written onto the AdItemBean for every
        // type before the type check; only "9999" also forwards the winning price to the adapter.
        try{
            ((AdItemBean)ad).setLossPrice(lossInfo.getWinPrice());
            ((AdItemBean)ad).setLossReason(lossInfo.getLossReason());
            ((AdItemBean)ad).setWinPlatform(lossInfo.getWinPlatform());
            if (type.equals("9999")) {
                adapter.notifyLossPrice(ad,lossInfo.getWinPrice());
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public void notifyWinPrice(long winPrice) {
        try{
            // Only type "9999" passes the win price on; for any other type the call does nothing.
            if (type.equals("9999")) {
                adapter.notifyWinPrice(ad,winPrice);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    @Override
    public void setNativeType(int nativeType) {
        try {
            // Needs only the adapter, not ad, so it can run before an ad object has been set.
            if (adapter != null) {
                adapter.setNativeType(nativeType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setEndHtml(String endHtml) {
        this.endHtml = endHtml;
    }

}
