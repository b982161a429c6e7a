package app.follow2

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

/**
 * 关注列表的用例
 */
interface FollowUseCase : PagingStateUseCase , UiController, PagingFlowProvider<FollowOrFansItemResDto> {

    /**
     * 关注用户的点击事件
     *
     * @param followed 表示已经关注了改用户了, 要在请求接口取消关注
     */
    fun onFollowClick(context: Context, userId: String, followed: Boolean)

}
