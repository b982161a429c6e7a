/*
 * A callback wrapper that runs its nullable action only when the action is present.
 */
package app.dialog.ui

class ActionRunnerB(
    private val action: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
