/*
 * Holds the arguments for one SettingItem and renders it with them when invoked during
 * composition; onDismiss receives whether hiding should be immediate.
 */
package app.common.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.bean.StringItemDto

class ContentWrapper(
    val state: Modifier,
    val title: StringItemDto,
    val subtitle: StringItemDto,
    val cancellable: Boolean,
    val onDismiss: (shouldHideImmediately: Boolean) -> Unit
) {

    @Composable
    operator fun invoke() =
        SettingItem(state, title, subtitle, cancellable, onDismiss)
}
