// Stands in for the obfuscated androidx.compose.foundation ScrollKt (gr.o0_2: d = rememberScrollState,
// i = verticalScroll).
package gr

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object o0_2 {
    private val rememberScrollState = ComposableCall("androidx.compose.foundation.ScrollKt", "rememberScrollState", Int::class.javaPrimitiveType!!, 4)

    /** rememberScrollState(0). */
    fun d(composer: Composer): ScrollState = rememberScrollState.call(0, composer, 0, 1) as ScrollState

    /** verticalScroll(state) with the defaults that [mask] leaves (enabled, fling behaviour, not reversed). */
    @Suppress("UNUSED_PARAMETER")
    fun i(modifier: Modifier, state: ScrollState, mask: Int): Modifier = modifier.verticalScroll(state)
}
