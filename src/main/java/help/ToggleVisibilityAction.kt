/*
 * Each call flips the shared flag, so two calls restore the original value.
 */
package help

import androidx.compose.runtime.MutableState

/**
 * 切换布尔状态的取值。
 */
class ToggleVisibilityAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
