// Stands in for the obfuscated androidx.compose.material TabKt (e0.u5_2: a = Tab with a column content).
package e0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object u5_2 {
    private val tab = ComposableCall("androidx.compose.material.TabKt", "Tab-EVJuX4I", Boolean::class.javaPrimitiveType!!, 11)

    /** Tab(selected, onClick, modifier, enabled, interactionSource, selectedContentColor, unselectedContentColor, content); a null is its default. */
    fun a(
        selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        selectedContentColor: Long, unselectedContentColor: Long, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        tab.call(
            selected, onClick, modifier ?: Modifier, if (default and 8 != 0) true else enabled,
            interactionSource ?: MutableInteractionSource(), selectedContentColor, unselectedContentColor, content, composer, changed, default,
        )
    }
}
