package permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/** Attaches a launcher that asks for [state]'s permission while the caller is composed. */
@Composable
fun rememberPermissionLauncher(state: PermissionState) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(state, PermissionResultIgnorer),
    )
    DisposableEffect(state, launcher, effect = PermissionEffect(state, launcher))
}
