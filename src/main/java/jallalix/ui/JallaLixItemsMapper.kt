/*
 * Pairs each user with a selected flag, true when the user's id is in the given set; users keep
 * their order and count.
 */
package jallalix.ui

import com.hh.emo.home.module.chat_up.view.JallaLixItemVo
import com.hh.emo.lib.res.user.UserInfoResDto

// UserInfoResDto 映射为带选中态的 JallaLixItemVo
class JallaLixItemsMapper {

    suspend fun invokeSuspend(users: List<UserInfoResDto>, selectedIds: Set<String>): List<JallaLixItemVo> {
        return users.map { user ->
            val isSelected = selectedIds.contains(user.userId)
            JallaLixItemVo(isSelect = isSelected, userInfo = user)
        }
    }
}
