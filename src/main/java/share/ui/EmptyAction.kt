/*
 * Shared no-op callback for places that need a () -> Unit but should do nothing.
 */
package share.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        /* 空动作占位 */
    }
}
