/*
 * Invokes the wrapped nullable callback, or does nothing when it is null.
 */
package app.commonbase2

class OptionalAction(val action: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        action?.invoke()
    }
}
