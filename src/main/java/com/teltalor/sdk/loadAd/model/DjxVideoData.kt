package com.teltalor.sdk.loadAd.model

/** One drama page or episode, as the drama SDK reports it. */
class DjxVideoData(val contenItem: Map<String, Any>?) {
    override fun toString() = contenItem.toString()
}
