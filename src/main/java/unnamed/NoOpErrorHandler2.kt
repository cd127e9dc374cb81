/*
 * Function that accepts a Throwable and ignores it completely.
 */
package unnamed

object NoOpErrorHandler2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
