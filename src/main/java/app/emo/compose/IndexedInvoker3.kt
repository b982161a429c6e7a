/*
 * A no-argument action that calls the callback with its stored index.
 */
package app.emo.compose

class IndexedInvoker3(private val callback: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
