/*
 * Holds the arguments of one CommonUseCaseViews.MessageConversation call and replays them with the
 * Composer it is given.
 */
package app.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.hh.emo.home.module.message.view.MessageConversationVo

// 重组时以相同参数重新调用可组合函数
class ConversationItemWidget(
    private val modifier: Modifier,
    private val conversation: MessageConversationVo,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused. changed has its lowest bit set, so 6 becomes 7 and 7 stays
        // 7.
        CommonUseCaseViews.MessageConversation(modifier, conversation, composer, changed or 1, defaults)
    }
}
