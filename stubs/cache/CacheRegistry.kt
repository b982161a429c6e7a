// Stand-in for FaceUnity's item cache (cache.CacheRegistry), whose SDK no registry serves: the ids
// and handles of the loaded items and the keys of cached items, and the pending render batch.
package cache

open class CacheRegistry {

    /** Item ids to release, by item name. */
    val releaseIds: MutableMap<String, Long> = LinkedHashMap()

    /** Item handles to release, by item name. */
    val handleIds: MutableMap<String, Long> = LinkedHashMap()

    /** Cached items, by key. */
    val keyNames: MutableMap<String, Any?> = LinkedHashMap()

    /** The render batch waiting to be drawn, or -1. */
    var pendingId: Int = -1

    private val store = BatchStore()

    fun store(): BatchStore = store

    /** Drops the cached item under [keyName]. */
    fun evict(keyName: String) {
        keyNames.remove(keyName)
    }

    /** The render batches handed over, in order. */
    class BatchStore {
        val drained: MutableList<Int> = ArrayList()

        /** Hands batch [id] to the renderer. */
        fun drain(id: Int) {
            drained += id
        }
    }
}
