package permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * Adds an observer for [permissionState] and [event] to the current lifecycle
 * and removes it again when the caller leaves the composition.
 *
 * @param event the lifecycle event the observer is created for.
 */
@Composable
public fun observePermission(
    permissionState: PermissionState,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // Keyed only on permissionState, so a later change of event is ignored.
    val observer = remember(permissionState) {
        PermissionLifecycleObserver(event, permissionState)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Re-registers when the lifecycle or observer changes; the old registration is removed first.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
