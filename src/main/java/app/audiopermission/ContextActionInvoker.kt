/*
 * Click action that opens the app settings through ContextUtils, using the context captured at
 * construction.
 */
package app.audiopermission

import android.content.Context
import com.xiaojinzi.support.ktx.ContextUtils

class ContextActionInvoker(private val context: Context) : () -> Unit {

    override fun invoke() {
        ContextUtils.openAppSettings(context)
    }
}
