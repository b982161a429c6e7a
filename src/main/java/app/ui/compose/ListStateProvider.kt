package app.ui.compose

import fa.h_2

class ListStateProvider(
    val listState: h_2
) : () -> Any? {
    override fun invoke(): Any? {
        // Called again on every invocation; nothing is cached here.
        return listState.e()
    }
}
