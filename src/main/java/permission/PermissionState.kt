/*
 * Tracks one runtime permission, keeping its status in Compose state and sending requests through
 * a launcher attached from outside.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState internal constructor(
    val permission: String,
    private val context: Context,
    private val activity: Activity,
) : PermissionRequester {

    /**
     * Computed once at construction and refreshed only by assignments to state.value, such as the
     * one in PermissionResultHandler.
     */
    val state = mutableStateOf(computeStatus())

    internal var launcher: ActivityResultLauncher<String>? = null

    override val status: PermissionStatus
        get() = state.value

    override fun requestPermission() {
        // Throws IllegalStateException when no launcher is attached.
        launcher?.launch(permission) ?: error("ActivityResultLauncher cannot be null")
    }

    internal fun computeStatus(): PermissionStatus {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.PermissionGranted
        }
        // The rationale flag comes from the activity; it is false both before any request and
        // after a permanent denial.
        return PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }
}
