/*
 * Shows a dialog for camera and audio permissions and ends the host activity with RESULT_OK once
 * both are granted, or with RESULT_CANCELED when the dialog is dismissed.
 */
package app.permission2

import android.Manifest
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service.ContentSetter
import app.service.rememberPermissionState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.window.Dialog
import com.xiaojinzi.support.ktx.q_2
import permission.PermissionStatus
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier

@Composable
fun CoverUploadScreen() {
    val context = LocalContext.current
    val viewModel: CoverUploadPresenter = viewModel()

    val cameraPermissionState = ContentSetter.rememberPermissionState(
        Manifest.permission.CAMERA
    )

    val audioPermissionState = ContentSetter.rememberPermissionState(
        Manifest.permission.RECORD_AUDIO
    )

    val cameraPermissionStatus = cameraPermissionState.status

    // Checked each time this composable runs, so the activity is finished on the first run in
    // which both statuses report PermissionGranted.
    if (cameraPermissionStatus == PermissionStatus.PermissionGranted && audioPermissionState.status == PermissionStatus.PermissionGranted) {
        q_2.a(context)?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    // The first lambda is the dialog's dismiss request; dismissing finishes with RESULT_CANCELED,
    // which keeps a dismissal distinct from a grant.
    Dialog({
        q_2.a(context)?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }) {
        // Zero padding with full width and content height lets the surface size itself to its
        // content.
        val boxModifier = Modifier.padding(0.dp, 0.dp).fillMaxWidth().wrapContentHeight()
        Surface(modifier = boxModifier, shape = MaterialTheme.shapes.large) {
            PermissionScreen(cameraPermissionState, audioPermissionState)
        }
    }
}

@Composable
fun CoverUploadScreenPreview() {
    CoverUploadScreen()
}
