/*
 * Holds only the code id, set through Builder.
 */
package com.teltalor.sdk.loadAd.interstitial.config

class InterstitialConfig private constructor(val codeId: String) {
    class Builder {
        private var codeId = ""
        fun codeId(codeId: String) = apply { this.codeId = codeId }
        fun build() = InterstitialConfig(codeId)
    }
}
