/*
 * Holds an Int count in a holder created by b_2.N and exposes it as state. saver turns a
 * CountState into its Int and back, so only the number is saved.
 */
package app.dialog.ui

import g0.z0_2
import o0.l_2
import o0.n_2
import r6.b_2

class CountState(initial: Int) {
    val stateHolder: z0_2<Int> = b_2.N(initial) as z0_2<Int>
    var state: Int
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    companion object {
        @JvmField
        val saver: l_2<CountState, Int> = object : l_2<CountState, Int> {
            override fun n_2.a(value: CountState): Int {
                return value.state
            }

            override fun b(value: Int): CountState {
                return CountState(value)
            }
        }
    }
}
