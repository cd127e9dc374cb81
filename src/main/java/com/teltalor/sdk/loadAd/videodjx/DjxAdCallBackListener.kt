/*
 * Receives the eCPM and order number of an ad shown in the drama flow.
 */
package com.teltalor.sdk.loadAd.videodjx

interface DjxAdCallBackListener {
    fun callAdBack(ecpm: Int, orderNo: String)
}
