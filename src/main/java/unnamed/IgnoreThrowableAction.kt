/*
 * A throwable handler that discards every error it receives and returns Unit.
 */
package unnamed

object IgnoreThrowableAction : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) = Unit
}
