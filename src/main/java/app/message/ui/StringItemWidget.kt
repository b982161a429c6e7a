/*
 * Captures the arguments of one CommonUseCaseViews.StringItem call, click handler included, and
 * replays them with the Composer it is given.
 */
package app.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.bean.StringItemDto

// 重组时以相同参数重新调用可组合函数
class StringItemWidget(
    private val modifier: Modifier,
    private val flags: Int,
    private val item: StringItemDto,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused. changed has its lowest bit set, so 4 becomes 5 and 5 stays
        // 5.
        CommonUseCaseViews.StringItem(modifier, flags, item, onClick, composer, changed or 1, defaults)
    }
}
