package com.teltalor.sdk.videocsj.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import unnamed.AdUtils

/** Logs the drama SDK's ad events and passes them on to the given listener. */
class DefaultAdListener(private val listener: IDJXAdListener) : IDJXAdListener {
    override fun onDJXAdRequestFail(code: Int, message: String, map: Map<String, Any>?) {
        AdUtils.logWarn("CsjVideo onDJXAdRequestFail: code=$code message=$message")
        listener.onDJXAdRequestFail(code, message, map)
    }
}
