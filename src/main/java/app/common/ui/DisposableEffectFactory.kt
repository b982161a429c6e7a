/*
 * Its signature fits the effect block of Compose's DisposableEffect. It ignores the scope and
 * returns a new DialogDisposer over the same state holder, so leaving composition dismisses that
 * dialog.
 */
package app.common.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

class DisposableEffectFactory(
    private val stateHolder: MutableState<m_2?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposer(stateHolder)
    }

}
