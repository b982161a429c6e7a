/*
 * Wraps a no-argument lambda as a class; calling invoke runs the lambda it holds.
 */
package home.view

class ForwardingAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
