// Stands in for an obfuscated R8-merged holder of Compose runtime helpers (r6.b_2: N = mutableStateOf).
package r6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object b_2 {
    /** mutableStateOf(value) with the structural equality policy. */
    fun <T> N(value: T): MutableState<T> = mutableStateOf(value)
}
