/*
 * A single shared action that ignores every invocation.
 */
package app.privacy

object NoOpAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }

}
