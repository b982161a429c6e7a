package list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import usecase.PagingCarrier

/** A page of the chat's messages, newest first. */
typealias ChatListData = PagingCarrier<ChatMessageVo>

/**
 * The chat's messages, newest at the bottom ([content] adds them newest first); scrolled up to the
 * oldest one, the next page of [data] is asked for.
 */
@Composable
fun ChatList(
    modifier: Modifier = Modifier,
    data: ChatListData,
    state: LazyListState,
    content: LazyListScope.() -> Unit,
) {
    LaunchedEffect(data, state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last ->
                if (last != null && last == state.layoutInfo.totalItemsCount - 1 && data.dataList.isNotEmpty()) {
                    data.loadMore()
                }
            }
    }
    LazyColumn(modifier = modifier, state = state, reverseLayout = true, content = content)
}
