/*
 * Renders one VisitorItem from stored arguments; the enabled flag is passed on as isSelf.
 */
package app.lock

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.VisitorItemResDto

internal class VisitorItemContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val dto: VisitorItemResDto
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VisitorItem(modifier = modifier, isSelf = enabled, dto = dto)
    }
}
