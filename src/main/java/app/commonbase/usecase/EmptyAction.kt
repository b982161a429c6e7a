/*
 * A shared no-op callback for wherever a () -> Unit is required.
 */
package app.commonbase.usecase

/**
 * 空操作占位符
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
