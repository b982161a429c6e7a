/*
 * One loaded page: its items plus the key for the next page.
 */
package usecase

data class LoadDataResult<T, K>(
    val data: List<T>,
    val nextKey: K,
)
