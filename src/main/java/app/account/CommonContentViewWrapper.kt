/*
 * Holds a title and an action, and draws them with accountItem each time it is invoked during
 * composition.
 */
package app.account

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

/**
 * 重组时重新调用 accountItem
 */
private class CommonContentViewWrapper(private val title: StringItemDto, private val onAction: () -> Unit,) {
    @Composable
    operator fun invoke() {
        accountItem(title, onAction)
    }
}
