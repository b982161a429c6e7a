/*
 * A parameterless action that invokes the wrapped Int callback with 0.
 */
package app.emo.compose

// 常用的lambda封装
class ZeroIndexInvoker2(private val callback: (Int) -> Unit): () -> Unit {
    override fun invoke() {
        callback(0)
    }
}
