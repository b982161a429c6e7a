/*
 * Returns the integer read from state, evaluated on each snapshotFlow check.
 */
package home.view

import fa.h_2
import fa.e

class HomeTabStateSupplier(
    private val state: h_2,
) : () -> Int {
    override fun invoke(): Int {
        return state.e()
    }
}
