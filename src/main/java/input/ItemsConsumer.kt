/*
 * A shared consumer of composing-span lists that discards whatever it receives.
 */
package input

internal object ItemsConsumer : (List<ComposingSpan>) -> Unit {
    override fun invoke(it: List<ComposingSpan>) {
        // No-op
    }
}
