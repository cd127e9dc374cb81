/*
 * Throwable handler that drops every exception it receives, doing nothing.
 */
package unnamed

object ThrowableIgnorerC : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // do nothing
    }
}
