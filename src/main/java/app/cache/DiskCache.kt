package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * Each entry has two files: index 0 holds metadata and index 1 holds data, for both editors and
 * snapshots.
 */
internal class DiskCache(
    maxSize: Long,
    directory: Path,
    fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : CacheApi {

    private val fileSystem = fileSystem
    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    // Entries are stored under the hex SHA-256 digest of the key
    override fun get(key: String): CacheApi.CacheSnapshot? = cache.get(key.encodeUtf8().sha256().hex())
        ?.let { DiskSnapshot(cache, it) }

    /**
     * Hashed the same way as get, so an edited key is found by a later get; null means no editor
     * was granted.
     */
    override fun edit(key: String): CacheApi.CacheEditor? = cache.edit(key.encodeUtf8().sha256().hex())
        ?.let { DiskEditor(cache, it) }

    override fun getFileSystem(): FileSystem {
        return fileSystem
    }

    internal class DiskEditor(
        private val cache: DiskLruCache,
        private val editor: DiskLruCache.LruEditor,
    ) : CacheApi.CacheEditor {
        // Closes the editor and reopens the entry as a snapshot while holding the cache lock
        override fun commitAndGetSnapshot(): CacheApi.CacheSnapshot? {
            synchronized(cache) {
                editor.close()
                // Null when the committed entry cannot be read back, so callers must handle a
                // missing snapshot.
                return cache.get(editor.entry.key)?.let { DiskSnapshot(cache, it) }
            }
        }

        override fun close() = editor.close()

        override val metadata: Path
            get() = editor.file(0)

        override val data: Path
            get() = editor.file(1)
    }

    internal class DiskSnapshot(
        private val cache: DiskLruCache,
        private val snapshot: DiskLruCache.LruSnapshot,
    ) : CacheApi.CacheSnapshot {
        // Releases the snapshot and opens an editor for the same entry while holding the cache lock
        override fun edit(): CacheApi.CacheEditor? {
            synchronized(cache) {
                snapshot.setEditing(true)
                return cache.edit(snapshot.entry.key)?.let { DiskEditor(cache, it) }
            }
        }

        /**
         * Closing only clears the editing flag that edit sets.
         */
        override fun close() = snapshot.setEditing(false)

        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)
    }
}
