/*
 * Stores a modifier and a help item so that a later invocation draws exactly that item through
 * HelpScreens.helpItem.
 */
package help

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.main.HelpItemResDto

/**
 * 以给定的 modifier 和条目绘制单个帮助条目。
 */
class FaqItemComposable(private val modifier: Modifier, private val item: HelpItemResDto) {
    @Composable
    operator fun invoke() {
        HelpScreens.helpItem(modifier, item)
    }
}
