/*
 * A Throwable handler that ignores its argument and returns Unit.
 */
package unnamed

object NoOpErrorHandler3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
