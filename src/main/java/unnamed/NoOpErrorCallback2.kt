package unnamed

/**
 * Error handler that discards every Throwable it receives.
 */
object NoOpErrorCallback2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Ignores the error.
    }
}
