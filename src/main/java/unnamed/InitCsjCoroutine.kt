/*
 * Suspends until the manager's initCsjSync finishes and returns its Boolean result.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

suspend fun initCsjCoroutine(init: CoroutineInitManager): Boolean = init.initCsjSync()
