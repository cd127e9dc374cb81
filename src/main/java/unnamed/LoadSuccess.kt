package unnamed

/**
 * Create an object for a successful operation.
 */
data class LoadSuccess<out T>(val data: T): LoadResult<T>() {
    /**
     * Prints as Success rather than the class name, showing only the data.
     */
    override fun toString(): String = "Success(data=$data)"
}
