/*
 * SplashConfig holds only the code id that SplashAd loads, and it is built through its Builder.
 */
package com.teltalor.sdk.loadAd.splash.config

class SplashConfig private constructor(val codeId: String) {
    class Builder {
        private var codeId = ""
        fun codeId(codeId: String) = apply { this.codeId = codeId }
        fun build() = SplashConfig(codeId)
    }
}
