/*
 * Result callback that discards the grant flag and does nothing.
 */
package permission

internal object PermissionResultIgnorer : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) = Unit
}
