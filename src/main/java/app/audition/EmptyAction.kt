/*
 * Shared callback that does nothing, for use wherever a Function0 is required.
 */
package app.audition

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
