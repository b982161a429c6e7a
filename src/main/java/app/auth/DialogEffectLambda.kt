/*
 * DisposableEffect body with no setup step; it only returns a DialogDisposer, so the held dialog
 * is dismissed and cleared when the effect leaves.
 */
package app.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

class DialogEffectLambda(private val dialogState: MutableState<m_2?>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DialogDisposer(dialogState)
}
