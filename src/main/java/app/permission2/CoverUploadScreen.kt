package app.permission2

import android.Manifest
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.service.ContentSetter
import com.xiaojinzi.support.ktx.q_2
import e0.c5_2
import e0.p3_2
import permission.PermissionStatus
import v.o1_2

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

    // Camera and audio must both be granted; the activity then returns RESULT_OK and closes.
    if (cameraPermissionStatus == PermissionStatus.Granted && audioPermissionState.status == PermissionStatus.Granted) {
        q_2.a(context)?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    // The first lambda reports RESULT_CANCELED and finishes, so the caller can tell refusal from
    // success.
    j2.b_2.a({
        q_2.a(context)?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }) {
        val boxModifier = o1_2.s(o1_2.i(e.a_2.m0(r0.h_2.a_2.b, 0.dp, 0.dp)))
        c5_2.a(boxModifier, p3_2.a_5.current.c) {
            PermissionScreen(cameraPermissionState, audioPermissionState, context)
        }
    }
}

/**
 * This renders the full screen, including its result and finish logic.
 */
@Composable
fun CoverUploadScreenPreview() {
    CoverUploadScreen()
}
