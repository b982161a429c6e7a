/*
 * Works as a DisposableEffect body: it ignores the scope and returns a DialogDisposer, so leaving
 * composition dismisses and clears dialogState.
 */
package app.common.usecase

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogDisposerFactory(
    private val dialogState: MutableState<m_2?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope) =
        DialogDisposer(dialogState)
}
