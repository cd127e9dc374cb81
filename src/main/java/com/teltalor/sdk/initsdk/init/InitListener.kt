/*
 * Receives the init outcome; CoroutineInitManager forwards at most one answer.
 */
package com.teltalor.sdk.initsdk.init

interface InitListener {
    fun onInitSuccess()
    fun onInitFail(msg: String?)
}
