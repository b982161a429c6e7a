package app.cache

import okio.FileSystem
import okio.Path

/**
 * A disk cache of entries by key, each a metadata file and a data file: read through a snapshot,
 * written through an editor.
 */
interface CacheApi {

    /** The entry under [key] for reading, or null when there is none. */
    fun get(key: String): CacheSnapshot?

    /** An editor of the entry under [key], or null while another edit of it is open. */
    fun edit(key: String): CacheEditor?

    fun getFileSystem(): FileSystem

    interface CacheSnapshot {
        val metadata: Path
        val data: Path

        /** Closes this snapshot and edits its entry. */
        fun edit(): CacheEditor?

        fun close()
    }

    interface CacheEditor {
        val metadata: Path
        val data: Path

        /** Commits the edit and reads the entry back. */
        fun commitAndGetSnapshot(): CacheSnapshot?

        /** Commits the edit. */
        fun close()
    }
}
