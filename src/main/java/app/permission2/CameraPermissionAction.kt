/*
 * Callable action that forwards each invocation to the PermissionRequester's requestPermission.
 */
package app.permission2

import permission.PermissionRequester

class CameraPermissionAction(private val permissionState: PermissionRequester) : () -> Unit {
    override fun invoke() {
        permissionState.requestPermission()
    }
}
