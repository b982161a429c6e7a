package app.notification.ui

import app.mvvm.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The notices page's selected tab: 0 the notices sent to the user, 1 the system notices.
 */
class NotificationStateHolder : BaseViewModel() {

    private val tabIndex = MutableStateFlow(0)

    val tabIndexFlow: Flow<Int> = tabIndex

    fun selectTab(index: Int) {
        tabIndex.value = index
    }

}
