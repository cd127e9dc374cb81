/*
 * Serves as a Throwable handler that discards every error it receives.
 */
package unnamed

object IgnoreErrorCallback2 : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {
        // ignore error
    }
}
