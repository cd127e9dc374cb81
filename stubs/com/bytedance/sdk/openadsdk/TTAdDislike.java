// Stand-in for the CSJ / GroMore SDK's TTAdDislike: the dislike (close) callback of express and feed ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
