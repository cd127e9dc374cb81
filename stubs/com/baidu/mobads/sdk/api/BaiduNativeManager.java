// Stand-in for the BD SDK's BaiduNativeManager: loads an express (template) feed ad or a self-rendered native ad by the shared rule.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String codeId;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg, NativeResponse response);

        void onNoAd(int code, String msg, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * The video caching flag and the timeout are ignored in this stub; the SDK applies them to its
     * requests.
     */
    public BaiduNativeManager(Context context, String codeId, boolean cacheVideo, int timeoutMillis) {
        this(context, codeId);
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandIn.load(codeId, ecpm -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, codeId, ecpm))),
                (code, msg) -> listener.onNoAd(code, msg, null));
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandIn.load(codeId, ecpm -> listener.onNativeLoad(Collections.singletonList(new NativeResponse(context, codeId, ecpm))),
                (code, msg) -> listener.onNoAd(code, msg, null));
    }
}
