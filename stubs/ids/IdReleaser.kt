// Stand-in for FaceUnity's item release calls (ids.IdReleaser), whose SDK no registry serves: it
// keeps the ids and handles released.
package ids

object IdReleaser {
    val releasedIds: MutableSet<Int> = LinkedHashSet()
    val releasedHandles: MutableSet<Int> = LinkedHashSet()

    @JvmStatic
    @Synchronized
    fun release(id: Int) {
        releasedIds += id
    }

    @JvmStatic
    @Synchronized
    fun releaseHandle(handle: Int) {
        releasedHandles += handle
    }
}
