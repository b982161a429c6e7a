/*
 * Singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package app.audition

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
