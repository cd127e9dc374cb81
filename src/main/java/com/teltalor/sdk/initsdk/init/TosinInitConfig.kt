/*
 * Immutable init settings created only through Builder; an unset appId is 0, debug is off and
 * there is no CustomController.
 */
package com.teltalor.sdk.initsdk.init

class TosinInitConfig private constructor(
    val appId: Long,
    val isDebug: Boolean,
    val customController: CustomController?
) {
    class Builder {
        private var appId = 0L
        private var debug = false
        private var controller: CustomController? = null

        fun appId(appId: Long) = apply { this.appId = appId }
        fun isDebug(debug: Boolean) = apply { this.debug = debug }
        fun customController(controller: CustomController?) = apply { this.controller = controller }
        /**
         * build copies the current values, so later setter calls don't change a config already
         * built.
         */
        fun build() = TosinInitConfig(appId, debug, controller)
    }
}
