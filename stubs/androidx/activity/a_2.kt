// Stands in for the obfuscated R8 outline androidx.activity.a_2: q(state) and o(state) read a Compose State.
package androidx.activity

import androidx.compose.runtime.State

object a_2 {
    /** The current value of [state]. */
    @JvmStatic
    fun <T> q(state: State<T>): T = state.value

    @JvmStatic
    fun <T> o(state: State<T>): T = state.value
}
