package permission

import android.content.Context
import androidx.core.content.ContextCompat

/** Checks of runtime permissions. */
object PermissionHelper {

    /** [PackageManager.PERMISSION_GRANTED] or [PackageManager.PERMISSION_DENIED] for [permission]. */
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
