/*
 * Forwards each invoke to the wrapped action, exposing it as a separate function object.
 */
package app.account

/**
 * Unit动作包装器
 */
private class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
