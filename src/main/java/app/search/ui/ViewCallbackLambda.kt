package app.search.ui

import androidx.compose.ui.platform.x1_2
import c0.r0_2
import androidx.compose.ui.platform.c

/**
 * 视图回调 Lambda
 *
 * 以 r0_2 为接收者被调用，view 不为空时调用它的 c()。
 */
internal class ViewCallbackLambda(private val view: x1_2?) : (r0_2) -> Unit {
    override fun invoke(scope: r0_2) {
        // The r0_2 argument is ignored; only the stored view is used.
        view?.c()
    }
}
