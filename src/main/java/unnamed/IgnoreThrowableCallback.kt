/*
 * Accepts any Throwable and does nothing with it.
 */
package unnamed

object IgnoreThrowableCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
