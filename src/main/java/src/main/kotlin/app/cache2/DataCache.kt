/*
 * Keeps Long-keyed cache entries in insertion order beside a lazily obtained cache service.
 */
package app.cache2

import app.client.EmoClient

class DataCache {
    private val entries = LinkedHashMap<Long, CacheEntry>()
    private val service by lazy { EmoClient.getInstance().cacheService() }

    companion object {
        @Volatile
        private var instance: DataCache? = null
    }
}
