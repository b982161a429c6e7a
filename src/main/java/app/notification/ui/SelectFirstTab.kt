/*
 * Callback writing 0 to selectedIndex, the same state SystemNotificationCollector overwrites from
 * pager changes.
 */
package app.notification.ui

/**
 * 选中第一个 Tab：把 selectedIndex 置为 0。
 */
class SelectFirstTab(private val stateHolder: NotificationStateHolder) : () -> Unit {
    override fun invoke() {
        stateHolder.selectedIndex.intValue = 0
    }
}
