/*
 * Error callback that ignores every Throwable it receives.
 */
package unnamed

/**
 * 空实现的错误回调
 */
internal object NoOpErrorCallback : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
