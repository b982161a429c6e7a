/*
 * Keyed on the state object, so the held dialog is dismissed and cleared when the caller leaves
 * composition or the state changes.
 */
package app.billing

import android.app.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun DialogDisposerEffect(dialogState: MutableState<Dialog?>) =
    DisposableEffect(dialogState) { DialogDisposer(dialogState) }
