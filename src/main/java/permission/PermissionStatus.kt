/*
 * A status is either granted, or denied with a flag saying whether to show a rationale.
 */
package permission

sealed interface PermissionStatus {
    object PermissionGranted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}
