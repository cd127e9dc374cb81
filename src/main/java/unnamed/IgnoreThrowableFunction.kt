/*
 * Singleton usable wherever a (Throwable) -> Unit error handler is required.
 */
package unnamed

/**
 * 空的实现，忽略传入的异常
 */
object IgnoreThrowableFunction : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
    }
}
