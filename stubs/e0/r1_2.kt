// Stands in for the obfuscated androidx.compose.material IconButtonKt (e0.r1_2: a = IconButton).
package e0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

/**
 * Passes IconButton's arguments, including the changed and default masks, unchanged to the
 * library's compiled IconButton.
 */
object r1_2 {
    private val iconButton = ComposableCall("androidx.compose.material.IconButtonKt", "IconButton", Function0::class.java, 8)

    /** IconButton(onClick, modifier, enabled, interactionSource, content). */
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        iconButton.call(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults)
    }
}
