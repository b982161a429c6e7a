/*
 * Clears the permission state's launcher on dispose, so later requestPermission calls throw.
 */
package permission

import androidx.compose.runtime.DisposableEffectResult

internal class PermissionLauncherDisposable(
    private val permissionState: PermissionState,
) : DisposableEffectResult {

    override fun dispose() {
        permissionState.launcher = null
    }
}
