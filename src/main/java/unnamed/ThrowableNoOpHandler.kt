/*
 * Throwable handler that ignores every throwable it is given.
 */
package unnamed

internal object ThrowableNoOpHandler : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {}
}
