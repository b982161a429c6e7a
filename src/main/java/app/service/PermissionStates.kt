package app.service

import androidx.compose.runtime.Composable
import permission.PermissionState
import permission.rememberPermissionLauncher

/**
 * The state of [permission] for the current screen (see [ContentSetter.rememberPermission]), which
 * can also ask for it: the system's answer updates the state.
 */
@Composable
fun ContentSetter.rememberPermissionState(permission: String): PermissionState =
    rememberPermission(permission).also { rememberPermissionLauncher(it) }
