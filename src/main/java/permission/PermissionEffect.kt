/*
 * Effect body that stores a launcher on the permission state and returns
 * PermissionLauncherDisposable to clear it. requestPermission throws whenever no launcher is set.
 */
package permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class PermissionEffect(
    private val permissionState: PermissionState,
    private val onResult: ManagedActivityResultLauncher<String, Boolean>?,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        permissionState.launcher = onResult
        return PermissionLauncherDisposable(permissionState)
    }
}
