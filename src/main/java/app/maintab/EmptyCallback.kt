/*
 * A no-argument callback with an empty body, so calling it does nothing.
 */
package app.maintab

object EmptyCallback : () -> Unit {
    override fun invoke() {

    }
}
