/*
 * Supplies a shared callback that does nothing when it is invoked.
 */
package app.auth

internal object NoOpAction : () -> Unit {

    override fun invoke() {}
}
