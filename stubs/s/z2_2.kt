// Stands in for the obfuscated androidx.compose.foundation.ScrollState (s.z2_2): e = maxValue, f = value.
package s

import androidx.compose.foundation.ScrollState

typealias z2_2 = ScrollState

fun ScrollState.e(): Int = maxValue

fun ScrollState.f(): Int = value
