package unnamed

/** The result of a server call: LoadSuccess(data) or LoadFailure(exception). */
sealed class LoadResult<out T>
