package videocall.ui

/**
 * Action that does nothing.
 */
internal object DefaultUnitAction : () -> Unit {
	/**
	 * Shared no-op callback; invoking it has no effect and returns Unit.
	 */
	override fun invoke() {
	}
}
