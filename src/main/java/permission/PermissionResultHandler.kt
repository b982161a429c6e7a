/*
 * Result callback that refreshes the stored status first, so onResult runs with the new status
 * already set.
 */
package permission

internal class PermissionResultHandler(
    private val permissionState: PermissionState,
    private val onResult: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        permissionState.state.value = permissionState.computeStatus()
        onResult(isGranted)
    }
}
