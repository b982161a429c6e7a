/*
 * Wraps a no-argument lambda as a function object that runs it when invoked.
 */
package videocall.ui

/**
 * Generic action wrapper
 */
class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
