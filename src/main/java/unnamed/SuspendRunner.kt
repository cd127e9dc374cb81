package unnamed

import kotlin.coroutines.cancellation.CancellationException

// Runs the work and turns any exception except cancellation into a logged failure result.
suspend fun <T> executeSuspend(work: suspend () -> LoadResult<T>): LoadResult<T> {
    return try {
        work()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AdUtils.logDebug("___" + android.os.Process.myPid() + "___execute_error: type=${e::class.java.name}, msg=${e.message}, cause=${e.cause}___")
        LoadFailure(e)
    }
}
