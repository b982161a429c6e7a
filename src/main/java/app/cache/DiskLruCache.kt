/*
 * Keeps an access-ordered map of entries guarded by the cache's own monitor. `get` registers a key
 * only when both clean files exist. `edit` allows one editor per key and creates the directory
 * first. Closing an editor moves its temporary files into place, recomputes readability and
 * launches trimToSize on a background scope. Trimming reads files left by earlier processes once,
 * then evicts from the least recently used end until the total clean-file size fits maxSize.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * The files of [DiskCache] in [directory]: each entry is two files (index 0 metadata, 1 data),
 * written beside under a ".tmp" name and moved into place on commit. Past [maxSize] bytes the
 * least recently used entries that nobody edits are removed (on [dispatcher]).
 */
internal class DiskLruCache(
    private val fileSystem: FileSystem,
    private val directory: Path,
    dispatcher: CoroutineDispatcher,
    private val maxSize: Long,
) {

    /**
     * With a SupervisorJob, a trim that throws does not cancel the scope, so later closes can
     * still launch trims.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * `accessOrder = true`, so every `get` or `getOrPut` moves the key to the end. Iteration
     * therefore starts at the least recently used entry.
     */
    private val entries = LinkedHashMap<String, Entry>(0, 0.75f, true)

    /** Whether the files an earlier process left in [directory] are among [entries] yet. */
    private var directoryRead = false

    inner class Entry(val key: String) {
        var readable = false
        var editor: LruEditor? = null
        /**
         * Set through LruSnapshot.setEditing, and trimToSize skips such entries as it does entries
         * with an open editor.
         */
        var snapshotEditing = false

        fun cleanFile(index: Int): Path = directory / "$key.$index"
        fun dirtyFile(index: Int): Path = directory / "$key.$index.tmp"
    }

    inner class LruSnapshot(val entry: Entry) {
        fun file(index: Int): Path = entry.cleanFile(index)

        fun setEditing(editing: Boolean) {
            // Locks the same monitor as the `@Synchronized` methods, so a running trim sees the
            // flag consistently.
            synchronized(this@DiskLruCache) { entry.snapshotEditing = editing }
        }
    }

    inner class LruEditor(val entry: Entry) {
        private var closed = false

        fun file(index: Int): Path {
            val file = entry.dirtyFile(index)
            // An empty temporary file is created on first access, so an index the writer never
            // fills is still moved on close and leaves an empty clean file.
            if (!fileSystem.exists(file)) fileSystem.write(file) {}
            return file
        }

        /** Moves the written files into place. */
        fun close() {
            synchronized(this@DiskLruCache) {
                // A second close returns at once, without moving files or launching another trim.
                if (closed) return
                closed = true
                for (index in 0..1) {
                    val dirty = entry.dirtyFile(index)
                    // Only existing temporary files are moved. An index that `file()` never
                    // touched keeps its previous clean file.
                    if (fileSystem.exists(dirty)) fileSystem.atomicMove(dirty, entry.cleanFile(index))
                }
                // Readable only when both clean files, metadata and data, exist.
                entry.readable = (0..1).all { fileSystem.exists(entry.cleanFile(it)) }
                entry.editor = null
            }
            // Launched after the lock is released, and trimToSize takes the lock again on the
            // dispatcher.
            scope.launch { trimToSize() }
        }
    }

    @Synchronized
    fun get(key: String): LruSnapshot? {
        // An unknown key is checked on disk, which finds files left by an earlier process. Only
        // readable entries are stored, so misses do not add to the map.
        val entry = entries[key] ?: Entry(key).also { found ->
            found.readable = (0..1).all { fileSystem.exists(found.cleanFile(it)) }
            if (found.readable) entries[key] = found
        }
        return if (entry.readable) LruSnapshot(entry) else null
    }

    @Synchronized
    fun edit(key: String): LruEditor? {
        val entry = entries.getOrPut(key) { Entry(key) }
        // A key with an open editor returns null until that editor closes.
        if (entry.editor != null) return null
        fileSystem.createDirectories(directory)
        return LruEditor(entry).also { entry.editor = it }
    }

    @Synchronized
    private fun trimToSize() {
        // The directory is listed once, on the first trim; later entries come through edit().
        val found = if (directoryRead) emptyList() else fileSystem.listOrNull(directory).orEmpty()
            .map { it.name }
            .filter { it.endsWith(".0") || it.endsWith(".1") }
            .map { it.dropLast(2) }
            .distinct()
            .filter { it !in entries }
        // Set even when listing returns null, so the directory is never listed again.
        directoryRead = true
        if (found.isNotEmpty()) {
            // The map is rebuilt with the found keys first so they are evicted first. For example,
            // entries [a, b] plus found [x] become [x, a, b].
            val known = LinkedHashMap(entries)
            entries.clear()
            for (key in found) {
                entries[key] = Entry(key).apply {
                    readable = (0..1).all { fileSystem.exists(cleanFile(it)) }
                }
            }
            entries.putAll(known)
        }
        // Only clean files are counted. Temporary files of open edits do not add to the size.
        var size = entries.values.sumOf { entry ->
            (0..1).sumOf { fileSystem.metadataOrNull(entry.cleanFile(it))?.size ?: 0L }
        }
        val iterator = entries.values.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val entry = iterator.next()
            // Skipped entries stay, so when every remaining entry is being edited the size can
            // stay above maxSize.
            if (entry.editor != null || entry.snapshotEditing) continue
            for (index in 0..1) {
                val file = entry.cleanFile(index)
                size -= fileSystem.metadataOrNull(file)?.size ?: 0L
                fileSystem.delete(file)
            }
            // Removal goes through the iterator, since removing from the map during iteration
            // would throw.
            iterator.remove()
        }
    }
}
