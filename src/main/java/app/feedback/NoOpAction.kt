/*
 * A shared action that does nothing, for places that require a () -> Unit.
 */
package app.feedback

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
