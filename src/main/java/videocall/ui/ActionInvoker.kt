/*
 * Wraps a no-argument lambda as a function object; invoking it simply runs the wrapped action.
 */
package videocall.ui

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
