/*
 * An error handler function object that accepts any Throwable and discards it.
 */
package unnamed

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
