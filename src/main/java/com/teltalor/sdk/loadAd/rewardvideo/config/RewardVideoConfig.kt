/*
 * RewardVideoConfig is an immutable set of settings for a rewarded-video request, made through its
 * Builder; RewardVideoAd uses codeId to pick the position and passes userId and extraData into
 * each load.
 */
package com.teltalor.sdk.loadAd.rewardvideo.config

class RewardVideoConfig private constructor(val codeId: String, val userId: String?, val extraData: String?) {
    class Builder {
        /**
         * build() does not check this value, so leaving out codeId(...) gives a config that keeps
         * this default.
         */
        private var codeId = ""
        private var userId: String? = null
        private var extraData: String? = null
        fun codeId(codeId: String) = apply { this.codeId = codeId }
        fun setUserId(userId: String?) = apply { this.userId = userId }
        fun setExtraData(extraData: String?) = apply { this.extraData = extraData }
        fun build() = RewardVideoConfig(codeId, userId, extraData)
    }
}
