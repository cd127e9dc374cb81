package unnamed

/**
 * Logs an init result line: the manager's prefix (see CoroutineInitManager.createInitLogBuilder)
 * followed by the message.
 */
object InitLogger {
    @JvmStatic
    fun log(prefix: StringBuilder, msg: String) {
        logDebug(prefix.append(msg).toString())
    }
}
