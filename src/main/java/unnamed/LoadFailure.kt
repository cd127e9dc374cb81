package unnamed

/**
 * toString prints the name Failure instead of LoadFailure.
 */
public data class LoadFailure(public val exception: Exception) : InitResult() {
    override fun toString(): String = "Failure(exception=$exception)"
}
