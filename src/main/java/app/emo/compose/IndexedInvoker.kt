/*
 * Binds a fixed index to an Int callback as a no-argument action.
 */
package app.emo.compose

class IndexedInvoker(private val callback: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
