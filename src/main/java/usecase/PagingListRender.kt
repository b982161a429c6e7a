/*
 * Calls the PagingList composable through a ComposableCall found by class and method name, and
 * passes the Composer and the changed and default masks along unchanged.
 */
package usecase

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

/** [PagingList] as the raw code calls it, with its Composer. */
object PagingList {
    private val pagingList = ComposableCall("usecase.PagingListKt", "PagingList", Modifier::class.java, 7)

    fun render(modifier: Modifier, dataList: PagingCarrier<*>, state: LazyListState, content: Any, composer: Composer, changed: Int, default: Int) {
        pagingList.call(modifier, dataList, state, content, composer, changed, default)
    }
}
