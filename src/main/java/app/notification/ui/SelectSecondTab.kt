/*
 * Callback writing 1 to selectedIndex, the same state SystemNotificationCollector overwrites from
 * pager changes.
 */
package app.notification.ui

/**
 * 选中第二个 Tab：把 selectedIndex 置为 1。
 */
class SelectSecondTab(private val stateHolder: NotificationStateHolder) : () -> Unit {
    override fun invoke() {
        stateHolder.selectedIndex.intValue = 1
    }
}
