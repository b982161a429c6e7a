/*
 * Builds a DisposableEffect body whose disposal dismisses and clears the dialog in stateHolder
 * through DialogDisposer.
 */
package app.commonbase

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

fun DialogDisposerEffect(
    stateHolder: MutableState<Dialog?>
): DisposableEffectScope.() -> DisposableEffectResult = {
    DialogDisposer(stateHolder)
}
