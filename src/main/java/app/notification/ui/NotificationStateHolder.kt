package app.notification.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import app.mvvm.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The notices page's selected tab: 0 the notices sent to the user, 1 the system notices.
 */
class NotificationStateHolder : BaseViewModel() {

    /** The selected tab, which the tabs ([SelectFirstTab], [SelectSecondTab]) and the pager set. */
    val selectedIndex: MutableIntState = mutableIntStateOf(0)

    val tabIndexFlow: Flow<Int> = snapshotFlow { selectedIndex.intValue }

    fun selectTab(index: Int) {
        selectedIndex.intValue = index
    }

}
