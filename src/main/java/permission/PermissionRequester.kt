/*
 * Contract for something that can request one permission and report its status.
 */
package permission

interface PermissionRequester {

    fun requestPermission()

    val status: PermissionStatus
}
