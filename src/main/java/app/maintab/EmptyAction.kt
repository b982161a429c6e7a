/*
 * A no-argument callback whose invocation has no effect at all.
 */
package app.maintab

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
