// Stands in for the obfuscated androidx.compose.foundation.text.KeyboardOptions (c0.t0_2: a = made with an IME action).
package c0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

object t0_2 {
    /** KeyboardOptions(imeAction) of the action's value (4 = Send); [mask] defaults the rest. */
    @Suppress("UNUSED_PARAMETER")
    fun a(capitalization: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
        imeAction = when (imeAction) {
            0 -> ImeAction.None
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Default
        },
    )
}
