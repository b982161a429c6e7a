/*
 * Sets up three collectors from one suspending call, each built by p0_2 over a stream of the host
 * and handed to c1_2.N with the same scope. The dialog is read from the shared dialogHolder
 * through androidx.activity.a_2.q on every event, so the parent can swap the dialog later.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.f0_2
import c0.c1_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import g0.v0_2
import jq.d0_2
import app.mvvm.UiController
import mq.p0_2

/**
 * 监听 [UiController] 的三种通用事件：
 *  - [UiController.finishEvents]：收到后调用 `tryFinishActivity(context)`。
 *  - [UiController.loadingState]：true 时，若 Dialog 存在且未显示就显示它；false 时关闭它。
 *    Dialog 的实例放在 [dialogHolder] 里由父级持有。
 *  - [UiController.tipEvents]：收到后按提示内容弹出提示。
 *
 * 宿主不是 [UiController] 时什么也不做。
 */
internal class CommonContentEffect(
    private val lifecycleOwner: f0_2,
    private val context: Context,
    private val dialogHolder: v0_2<m_2?>
) {
    suspend operator fun invoke(scope: d0_2) {
        // The smart cast from this check is what allows access to finishEvents, loadingState and
        // tipEvents; any other host gets no collectors.
        if (lifecycleOwner is UiController) {
            c1_2.N(p0_2(lifecycleOwner.finishEvents) {
                tryFinishActivity(context)
            }, scope)
            c1_2.N(p0_2(lifecycleOwner.loadingState) { isLoading ->
                if (isLoading) {
                    val dialog = androidx.activity.a_2.q(dialogHolder)
                    // Checking isShowing means repeated true values do not call show() again on a
                    // visible dialog.
                    if (dialog != null && !dialog.isShowing) {
                        androidx.activity.a_2.q(dialogHolder)?.show()
                    }
                } else {
                    // The null-safe call lets a false value arrive while the holder is empty.
                    androidx.activity.a_2.q(dialogHolder)?.dismiss()
                }
            }, scope)
            c1_2.N(p0_2(lifecycleOwner.tipEvents) { tip ->
                android.support.v4.media.a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
            }, scope)
        }
    }
}
