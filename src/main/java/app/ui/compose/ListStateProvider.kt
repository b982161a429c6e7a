/*
 * Returns listState.e() afresh on every call, with nothing cached between calls.
 */
package app.ui.compose

import fa.h_2
import fa.e

class ListStateProvider(
    val listState: h_2
) : () -> Any? {
    override fun invoke(): Any? {
        return listState.e()
    }
}
