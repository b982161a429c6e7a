/*
 * Shows a dialog that asks for the camera permission and closes the hosting activity with a
 * result. handleCameraPermission reads the camera permission status through
 * ContentSetter.rememberPermission. Once the permission is granted, it sets RESULT_OK and finishes
 * the activity. Dismissing the dialog finishes with RESULT_CANCELED instead. The authorize button
 * starts the system request, and the link text opens the app settings. In both cases the dialog
 * notices a grant only by reading the permission status again when it recomposes.
 */
package app.permission3

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.support.ktx.findActivity
import com.xiaojinzi.support.ktx.openAppSettings
import io.buttonShape
import app.modifier.clickableArea as simpleClickable
import permission.PermissionStatus
import app.service.ContentSetter
import theme.DescColor
import theme.LinkColor
import theme.TipTitleColor
import theme.TitleColor

/**
 * Draws the dialog and also ends the activity found from the current context, so it expects to be
 * hosted by an activity that is waiting for a result.
 */
@Composable
fun handleCameraPermission() {
    val context = LocalContext.current
    val cvm = viewModel<CameraPermissionViewModel>()
    // This status is the only signal this dialog uses to detect a grant, whether the permission
    // came from the system prompt or from the settings screen.
    val statusPermissionCamera = ContentSetter.rememberPermission(
        permission = Manifest.permission.CAMERA,
    )
    // Close with RESULT_OK as soon as the camera permission is granted
    if (statusPermissionCamera.status == PermissionStatus.PermissionGranted) {
        // This runs during composition, not in an effect, so it repeats on every recomposition
        // while the status stays granted. If findActivity returns null, nothing happens and the
        // dialog stays open.
        context.findActivity()?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    // With default properties, onDismissRequest fires on a back press or on a tap outside the
    // dialog.
    Dialog(
        onDismissRequest = {
            context.findActivity()?.run {
                // The caller can tell a dismissal apart from a grant, because a grant returns
                // RESULT_OK.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        },
    ) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.large,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A small tip line sits above the larger 24sp title. The 4dp spacer keeps the two
                // close together.
                Text(
                    text = stringResource(R.string.res_str_tip31),
                    style = MaterialTheme.typography.body1.copy(color = TipTitleColor),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.res_str_tip30),
                    style = MaterialTheme.typography.subtitle1.copy(
                        color = TitleColor,
                        fontSize = 24.sp,
                    ),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // With Bottom alignment, the bottom of the 38dp icon lines up with the bottom of
                // the two-line text column beside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 0.dp, vertical = 13.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.res_camera3),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))

                    // weight(1f) gives this column all the row width left over after the 38dp icon
                    // and the 10dp spacer.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.res_str_camera),
                            style = MaterialTheme.typography.subtitle2.copy(color = TitleColor),
                            textAlign = TextAlign.Start,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = stringResource(R.string.res_str_tip28),
                            style = MaterialTheme.typography.body2.copy(color = DescColor),
                            textAlign = TextAlign.Start,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // End alignment only moves the link text, because the button above it fills the
                // full width.
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Modifier order matters here. The outer 24dp padding comes first, then
                    // buttonShape, the background and the click handler, and the 12.5dp padding
                    // comes last. As a result, the colored, clickable area includes the inner
                    // padding but not the side margins.
                    Text(
                        text = stringResource(R.string.res_str_to_authorize),
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .buttonShape()
                            .background(MaterialTheme.colors.primary)
                            .clickable {
                                context.findActivity()?.run {
                                    // The request code 123 is not read by this dialog. The outcome
                                    // is picked up through statusPermissionCamera instead.
                                    ActivityCompat.requestPermissions(
                                        this,
                                        arrayOf(Manifest.permission.CAMERA),
                                        123,
                                    )
                                }
                            }
                            .padding(horizontal = 0.dp, vertical = 12.5.dp),
                        style = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.onPrimary),
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    Text(
                        text = stringResource(R.string.res_str_desc25),
                        modifier = Modifier.simpleClickable {
                            // This gives the user a way to grant the permission by hand, which is
                            // needed once the system stops showing its request prompt after
                            // repeated denials.
                            context.openAppSettings()
                        },
                        style = MaterialTheme.typography.body1.copy(color = LinkColor),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Composable
fun CameraPermissionPreview() {
    // Renders the real dialog, so its finish side effects also run whenever the permission is
    // already granted.
    handleCameraPermission()
}
