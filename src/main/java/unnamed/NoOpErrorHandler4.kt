/*
 * A Throwable callback whose body ignores the error passed in.
 */
package unnamed

object NoOpErrorHandler4 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
