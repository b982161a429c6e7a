package app.cache2

/** One cached value of the data cache and when it was stored. */
data class CacheEntry(
    val key: Long,
    val value: Any?,
    val time: Long = System.currentTimeMillis(),
)
