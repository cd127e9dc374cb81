package unnamed

/** An error handler that does nothing. */
object NoOpThrowableHandler : (Throwable) -> Unit {
    /**
     * Ignores every Throwable passed in; nothing is logged or rethrown.
     */
    override fun invoke(error: Throwable) {
        // do nothing
    }
}
