/*
 * Repeats a select until its chosen clause yields false. Each pass builds a new SelectBuilderImpl
 * on the caller's continuation and runs the builder in it. The pass then either gets the result at
 * once or suspends until it is resumed.
 */
package kotlinx.coroutines.selects

import cn.evvitra.ad.inland.support.SelectBuilder
import cn.evvitra.ad.inland.support.SelectBuilderImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit): Unit {
    while (true) {
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { uCont ->
            val scope = SelectBuilderImpl<Boolean>(uCont)
            try {
                builder(scope)
            } catch (e: Throwable) {
                scope.handleBuilderException(e)
            }
            scope.getResult()
        }
        if (!result)
            break
    }
}
