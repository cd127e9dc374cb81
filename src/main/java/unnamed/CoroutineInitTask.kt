/*
 * Runs one coroutine-based SDK initialization by calling the manager's startInit.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

/**
 * 具体一次协程方式的SDK初始化事务
 */
class CoroutineInitTask(private val manager:CoroutineInitManager) {

    fun run(){
        manager.startInit()
    }
}
