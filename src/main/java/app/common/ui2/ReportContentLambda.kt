/*
 * Callable holder that captures a modifier, a string item and an enabled flag, and draws
 * ItemContent with them when invoked during composition.
 */
package app.common.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.bean.StringItemDto

class ReportContentLambda(
    private val state: Modifier,
    private val item: StringItemDto,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        ItemContent(state, item, enabled)
    }
}
