/*
 * Mirrors the pager's currentPage into the shared selectedIndex, which SelectFirstTab and
 * SelectSecondTab also write, so the last writer wins.
 */
package app.notification.ui

import androidx.compose.runtime.snapshotFlow
import fa.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 系统通知页：把 pagerState.e() 的变化同步到 stateHolder 的选中下标。
 *
 * 实现说明：
 * - snapshotFlow { ... } 把快照状态包装成流；
 * - 每次取到新值都写入 selectedIndex；
 * - 通过 collectIn(scope) 在给定的协程作用域里启动收集。
 */
class SystemNotificationCollector(
    private val pagerState: h_2,
    private val stateHolder: NotificationStateHolder
) {

    /**
     * Each call launches another collector, and collection stops only when the given scope is
     * cancelled.
     */
    fun collectIn(scope: CoroutineScope) {
        // snapshotFlow emits the current page first, then only when the value changes.
        snapshotFlow { pagerState.currentPage }
            .onEach {
                stateHolder.selectedIndex.value = it
            }
            .launchIn(scope)
    }

}
