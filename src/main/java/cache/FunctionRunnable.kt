/*
 * Adapts a Kotlin function to Runnable so it can be passed to APIs that take one.
 */
package cache

class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
