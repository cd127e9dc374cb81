/*
 * A Throwable handler that silently discards every error.
 */
package unnamed

object NoOpErrorHandler5 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // no-op
    }
}
