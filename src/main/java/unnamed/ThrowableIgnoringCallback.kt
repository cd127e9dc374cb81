package unnamed

/** Callback that ignores the given [Throwable]. */
val ThrowableIgnoringCallback: (Throwable) -> Unit = { }
