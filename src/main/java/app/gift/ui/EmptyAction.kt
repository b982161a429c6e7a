/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.gift.ui

/**
 * 空动作
 */
object EmptyAction : () -> Unit{
    override fun invoke() {
        // 空实现
    }
}
