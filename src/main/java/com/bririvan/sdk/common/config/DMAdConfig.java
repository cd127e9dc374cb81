/*
 * Holds the settings of one ad request, which the app fills in before passing it to a load call.
 * Each setter stores its value and returns the same instance, so settings chain, as in new
 * DMAdConfig().setCodeId(id).setTemplateViewSize(360f, 640f). A field that is never set keeps its
 * Java default: null for the strings, 0 for the size and reward time, and false for the sound
 * flag.
 */
package com.bririvan.sdk.common.config;

/**
 * One ad request: the code id and the options the app sets, chained.
 */
public class DMAdConfig {
    private String requestId;
    private String codeId;
    private float templateViewWidth;
    private float templateViewHeight;
    private boolean closeVideoSound;
    private int rewardTime;
    private String thirdUserId;
    private String extraData;

    public DMAdConfig setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public DMAdConfig setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    /**
     * Width and height are always set together.
     */
    public DMAdConfig setTemplateViewSize(float width, float height) {
        this.templateViewWidth = width;
        this.templateViewHeight = height;
        return this;
    }

    public DMAdConfig setCloseVideoSound(boolean closeVideoSound) {
        this.closeVideoSound = closeVideoSound;
        return this;
    }

    public DMAdConfig setRewardTime(int rewardTime) {
        this.rewardTime = rewardTime;
        return this;
    }

    public DMAdConfig setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public DMAdConfig setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getExtraData() {
        return extraData;
    }
}
