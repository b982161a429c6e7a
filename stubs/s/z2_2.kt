// Stands in for the obfuscated androidx.compose.foundation ScrollState (s.z2_2: d = animateScrollTo,
// e = maxValue, f = value).
package s

import androidx.compose.foundation.ScrollState

typealias z2_2 = ScrollState

/** state.animateScrollTo(value), as the compiled default call passes it. */
suspend fun ScrollState.Companion.d(state: ScrollState, value: Int) {
    state.animateScrollTo(value)
}

/** maxValue. */
fun ScrollState.e(): Int = maxValue

/** value. */
fun ScrollState.f(): Int = value
