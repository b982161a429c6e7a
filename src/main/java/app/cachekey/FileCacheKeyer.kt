/*
 * Builds image cache keys from a file's path, optionally with its modification time, so a changed
 * file gets a new key.
 */
package app.cachekey

import java.io.File
import imageload.Options

/**
 * 针对 [File] 的缓存 key 的生成
 */
class FileCacheKeyer(
    private val useTimestamp: Boolean,
) : CacheKeyer {

    override fun key(data: Any, options: Options): String {
        data as File
        return if (useTimestamp) {
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
    }

}
