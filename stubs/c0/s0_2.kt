// Stands in for the obfuscated androidx.compose.foundation.text.KeyboardActions constructor (c0.s0_2(...)).
package c0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions(onDone, onNext, onSend); the others do nothing. */
@Suppress("UNUSED_PARAMETER")
fun s0_2(
    onDone: ((KeyboardActionScope) -> Unit)?,
    onNext: ((KeyboardActionScope) -> Unit)?,
    onSend: ((KeyboardActionScope) -> Unit)?,
    mask: Int,
): KeyboardActions = KeyboardActions(onDone = onDone, onNext = onNext, onSend = onSend)
