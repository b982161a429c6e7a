/*
 * Callable action that asks the given PermissionRequester for its permission whenever it is
 * invoked.
 */
package app.permission2

import permission.PermissionRequester

class AudioPermissionAction(private val permissionState: PermissionRequester) : () -> Unit {
    override fun invoke() {
        permissionState.requestPermission()
    }
}
