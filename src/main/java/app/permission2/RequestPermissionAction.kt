/*
 * When invoked, requests PermissionConfig's required permissions with request code 123, but only
 * if q_2.a(context) returns non-null.
 */
package app.permission2

import android.content.Context
import app.permission.PermissionConfig
import com.xiaojinzi.support.ktx.q_2

class RequestPermissionAction(private val context: Context): () -> Unit {
    override fun invoke() {
        q_2.a(context)?.run {
            androidx.core.app.ActivityCompat.requestPermissions(this, PermissionConfig.Permissions.REQUIRED_PERMISSIONS, 123)
        }
    }
}
