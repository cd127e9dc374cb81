/*
 * Built through Builder. An unset width or height stays 0, which BannerAd sends as no size.
 */
package com.teltalor.sdk.loadAd.bannerAd.config

/** width and height in dp; 0 leaves the network's default. */
class BannerConfig private constructor(val codeId: String, val width: Int, val height: Int) {
    class Builder {
        private var codeId = ""
        private var width = 0
        private var height = 0
        fun codeId(codeId: String) = apply { this.codeId = codeId }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun build() = BannerConfig(codeId, width, height)
    }
}
