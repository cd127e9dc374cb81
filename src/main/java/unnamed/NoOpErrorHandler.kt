/*
 * A Throwable handler that ignores every error passed to it.
 */
package unnamed

public object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // do nothing
    }
}
