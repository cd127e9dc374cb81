/*
 * Throwable handler that accepts any throwable and does nothing with it.
 */
package unnamed

/**
 * 忽略异常
 */
object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 忽略
    }
}
