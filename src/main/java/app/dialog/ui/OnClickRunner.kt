/*
 * Wraps a nullable click callback; invoking it runs onClick, or does nothing when it is null.
 */
package app.dialog.ui

class OnClickRunner(val onClick: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
