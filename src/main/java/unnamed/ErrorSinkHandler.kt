/*
 * A Throwable callback that discards every error it receives.
 */
package unnamed

object ErrorSinkHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
