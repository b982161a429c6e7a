/*
 * Empties a CacheState when invoked: each stored release id and handle id is handed to IdReleaser,
 * each key name is evicted, and each of the three collections is then cleared.
 */
package cache

import ids.IdReleaser

class ClearCachesTask(private val cache: CacheState) : () -> Unit {
    override fun invoke() {
        for ((_, releaseId) in cache.releaseIds) {
            IdReleaser.release(releaseId.toInt())
        }
        cache.releaseIds.clear()
        for ((_, handleId) in cache.handleIds) {
            IdReleaser.releaseHandle(handleId.toInt())
        }
        cache.handleIds.clear()
        for ((keyName, _) in cache.keyNames) {
            cache.evict(keyName)
        }
        cache.keyNames.clear()
    }
}
