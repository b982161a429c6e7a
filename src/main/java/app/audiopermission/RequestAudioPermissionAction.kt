/*
 * Click action that asks the system for RECORD_AUDIO through ActivityCompat, on the activity found
 * from the held context.
 */
package app.audiopermission

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import com.xiaojinzi.support.ktx.ContextUtils

/**
 * 请求权限的动作，请注意：
 * 这里没有调用
 * [android.app.Activity.shouldShowRequestPermissionRationale] 方法找到是否需要展示请求说明
 */
class RequestAudioPermissionAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        // If no activity can be found from the context, the request is silently skipped. Otherwise
        // the result is delivered to that activity's onRequestPermissionsResult under request code
        // 123.
        ContextUtils.findActivity(context)?.also {
            // 请求权限, 使用的 [ActivityCompat] 的方式进行请求
            ActivityCompat.requestPermissions(
                it, // Activity 的实例
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                ),
                // 请求码
                123
            )
        }
    }
}
