/*
 * Invoking it composes accountScreen inside the caller's composition.
 */
package app.account

import androidx.compose.runtime.Composable

/**
 * 内容重组处理
 */
private class ContentRecomposeAction(private val changed: Int) {
    @Composable
    operator fun invoke() {
        accountScreen()
    }
}
