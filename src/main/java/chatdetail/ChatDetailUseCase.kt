/*
 * Declares the chat-detail contract on top of paging and UI control: blocking and opening the
 * other user, their user id holder, and a flow of their info.
 */
package chatdetail

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * 聊天详情页面的 UseCase
 */
interface ChatDetailUseCase : PagingStateUseCase, UiController {

    /**
     * 拉黑用户
     */
    fun blockUser(context: Context)
    fun openUserDetail(context: Context)

    fun getUserId(): x_2<String>

    /**
     * 对方的信息信息, 为 null 的时候, 代表没有
     */
    fun getUserInfoFlow():Flow<UserInfoResDto>
}
