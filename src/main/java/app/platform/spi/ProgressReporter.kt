/*
 * Forwards a progress value straight to the supplied listener callback.
 */
package app.platform.spi

/**
 * 向进度监听器报告进度的辅助函数。
 */
object ProgressReporter {
    suspend inline fun report(progress: Float, onProgress: (Float) -> Unit) {
        onProgress.invoke(progress)
    }
}
