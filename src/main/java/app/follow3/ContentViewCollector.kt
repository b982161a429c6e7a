/*
 * Starts listeners, in the caller's coroutine scope, on a UiController's finish, loading and tip
 * flows, so page events act on the activity and on a shared loading dialog. Each flow is started
 * with launchIn on the receiver scope, so this function returns at once. The listeners stop when
 * that scope is cancelled. Owners that are not a UiController get no listeners. The dialog is read
 * from a MutableState that the caller fills in, and it may still be null.
 */
package app.follow3

import android.app.Dialog
import android.content.Context
import android.support.v4.media.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.resolveText
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController

internal suspend fun CoroutineScope.ContentViewCollector(owner2: f0_2, ctx: Context, dialogHolder: MutableState<Dialog?>) {
    // “协程式”事件监听。
    if (owner2 is UiController) {
        // 页面关闭事件
        owner2.finishEvents.onEach {
            // Every finish event, whatever it carries, tries to finish the activity behind ctx.
            ctx.tryFinishActivity()
        }.launchIn(this)

        // loading 状态（驱动菊花弹窗）
        owner2.loadingState.onEach { loading ->
            if (loading) {
                // 只有弹窗存在且未显示时才 show
                dialogHolder.value?.takeIf { !it.isShowing }?.also { dialogHolder.value?.show() }
            } else {
                // 关闭菊花弹窗
                dialogHolder.value?.dismiss()
            }
        }.launchIn(this)

        // tip 事件
        owner2.tipEvents.onEach { tipBean ->
            a_2.b(tipBean, appContext(), resolveText(tipBean.content, appContext()))
        }.launchIn(this)

    }
}
