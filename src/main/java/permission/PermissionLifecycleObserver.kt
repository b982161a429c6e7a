package permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Refreshes [permissionState]'s status on lifecycle [event] (by default on resume, when the user
 * may come back from the system settings with the permission changed).
 */
internal class PermissionLifecycleObserver(
    private val event: Lifecycle.Event,
    private val permissionState: PermissionState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event && permissionState.status != PermissionStatus.PermissionGranted) {
            permissionState.state.value = permissionState.computeStatus()
        }
    }
}
