/*
 * An effect body in the DisposableEffect shape that ignores its scope and returns a disposer over
 * the same dialog state, so ending the effect dismisses the dialog.
 */
package gift.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogEffectLambda(val dialogState: MutableState<m_2?>) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposer(dialogState)
    }
}
