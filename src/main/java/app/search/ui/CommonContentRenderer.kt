package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto

/**
 * 通用内容渲染器
 *
 * 用保存的参数重新调用 UserCard。
 *
 * @param modifier 修饰符，用于定制UI样式
 * @param userInfo 需要展示的用户信息
 */
internal class CommonContentRenderer(
    private val modifier: Modifier,
    private val userInfo: UserInfoResDto,
) {
    /**
     * 渲染用户信息卡片
     */
    @Composable
    operator fun invoke() {
        // modifier and userInfo are fixed at construction, so showing another user needs a new
        // renderer.
        UserCard(modifier, userInfo)
    }
}
