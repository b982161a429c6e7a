/*
 * Progress callback whose invoke ignores every value it receives.
 */
package app.platform.spi

/**
 * 空实现的进度监听器。
 */
object NoopProgressListener : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
