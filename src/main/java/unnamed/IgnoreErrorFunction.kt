package unnamed

/** A Function1 that does nothing and that ignores error. */
object IgnoreErrorFunction : Function1<Throwable, Unit> {
  /**
   * Swallows every Throwable without logging or rethrowing it.
   */
  override operator fun invoke(error: Throwable) {
    // No-op.
  }
}
