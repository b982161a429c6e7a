/*
 * Compose effect cleanup that dismisses the object reached through a shared state, then clears
 * that state.
 */
package emo.base.view

import androidx.activity.a_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class FollowStateDisposable(
    private val state: MutableState<m_2?>,
) : DisposableEffectResult {

    override fun dispose() {
        a_2.q(state)?.dismiss()
        state.value = null
    }

}
