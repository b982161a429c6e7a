/*
 * Hosts the audio permission prompt as a dialog and turns the permission outcome into an activity
 * result. Each composition reads the RECORD_AUDIO status, and once it is Granted the hosting
 * activity finishes with RESULT_OK. Dismissing the dialog instead finishes it with
 * RESULT_CANCELED. The dialog body is AudioPermissionContent, whose button starts the request.
 */
package app.audiopermission

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.xiaojinzi.support.ktx.ContextUtils

object AudioPermissionScreen {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun ScreenContent() {
        val context = LocalContext.current
        val viewModel: AudioPermissionViewModel = viewModel() // VM的使用
        val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
        // This check runs during composition rather than in a callback, so the first composition
        // that observes Granted finishes the activity. If no activity can be found from the
        // context, nothing happens.
        if (permissionState.status == PermissionStatus.Granted) {
            // 权限已经获取
            ContextUtils.findActivity(context)?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        Dialog(
            onDismissRequest = {
                // 取消授权, 关闭页面
                ContextUtils.findActivity(context)?.apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        ) {
            Surface(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.large,
            ) {
                AudioPermissionContent(context)
            }
        }
    }

    /**
     * Renders the full screen content, including the permission check and the dialog.
     */
    @Composable
    fun ScreenPreview() {
        ScreenContent()
    }

}
