/*
 * Disposal result that dismisses whatever dialog the shared state holds and then clears that state
 * to null.
 */
package app.notification.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposableEffect2(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult { override fun dispose() { dialogState.value?.dismiss(); dialogState.value = null } }
