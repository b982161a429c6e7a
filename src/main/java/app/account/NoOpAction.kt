/*
 * An action that does nothing when invoked, for use where a callback is required.
 */
package app.account

/**
 * 空操作
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
