/*
 * A shared no-op callback that only returns Unit.
 */
package app.recharge

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
