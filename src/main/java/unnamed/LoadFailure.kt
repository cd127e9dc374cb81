/*
 * A failed LoadResult that carries its exception and prints as Failure.
 */
package unnamed

public data class LoadFailure(public val exception: Exception) : LoadResult<Nothing>() {
    override fun toString(): String = "Failure(exception=$exception)"
}
