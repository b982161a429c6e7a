// Stands in for the obfuscated androidx.compose.ui.focus.FocusManager (u0.i_2: b = clearFocus).
package u0

import androidx.compose.ui.focus.FocusManager

typealias i_2 = FocusManager

/** clearFocus(force). */
fun FocusManager.b(force: Boolean) = clearFocus(force)
