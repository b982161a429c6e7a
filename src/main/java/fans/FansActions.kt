package fans

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

/**
 * 粉丝列表页的用户意图接口
 */
interface FansActions : PagingStateUseCase, UiController, PagingFlowProvider<FollowOrFansItemResDto>  {

    /**
     * 处理关注按钮点击
     *
     * @param isSubscribed 点击前的关注状态：true=已关注，点击后变为取消关注；false=未关注，点击后变为关注
     */
    fun onFollowClick(context: Context, userId: String, isSubscribed: Boolean)

}
