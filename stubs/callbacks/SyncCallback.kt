// Stand-in for FaceUnity's render-kit callback (callbacks.SyncCallback), whose SDK no registry
// serves: told when a feature update was applied, with its time.
package callbacks

interface SyncCallback {
    fun onSync(timestamp: Long)
}
