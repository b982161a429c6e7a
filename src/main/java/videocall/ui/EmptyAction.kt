/*
 * Shared no-op callback for places where a handler is required but nothing should happen.
 */
package videocall.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
