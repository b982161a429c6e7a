/*
 * A callback object whose invoke does nothing, for places that need a no-argument action.
 */
package app.dialog.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
