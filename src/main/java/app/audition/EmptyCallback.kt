/*
 * Singleton no-argument callback whose invoke returns immediately without doing anything.
 */
package app.audition

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
