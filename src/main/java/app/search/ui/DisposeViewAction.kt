/*
 * Callback that calls c() on the stored view and does nothing when the view is null.
 */
package app.search.ui

import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.platform.c

/**
 * 视图动作
 *
 * view 不为空时调用它的 c()。
 */
internal class DisposeViewAction(private val view: x1_2?) : () -> Unit {
    override fun invoke() {
        view?.c()
    }
}
