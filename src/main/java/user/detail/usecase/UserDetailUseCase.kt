/*
 * Declares what a user profile screen can read and do. Getters expose the viewed user's id,
 * profile, gifts, videos, images and load state. Actions take an Android Context so they can
 * navigate or open menus. It also takes on the members of UiController and PagingStateUseCase.
 */
package user.detail.usecase

import android.content.Context
import com.hh.emo.lib.res.common.DataLoadState
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.support.ktx.x_2
import mq.g_2
import app.mvvm.UiController
import usecase.PagingStateUseCase

interface UserDetailUseCase : UiController, PagingStateUseCase {
    fun getUserId(): x_2<String>
    fun getUserInfo(): g_2<UserInfoResDto?>
    fun getGifts(): g_2<List<UserGiftItemDto>>
    fun getVideos(): g_2<List<UserVideosDto>>
    /**
     * Images alone are typed as a nullable list, so a null value here is not the same as an empty
     * list.
     */
    fun getImages(): g_2<List<UserImagesDto>?>
    fun getLoadState(): g_2<DataLoadState>

    /**
     * 刷新
     */
    fun refresh()

    /**
     * 关注 或者 取消关注
     */
    fun onFollowClick(
        context: Context,
    )

    /**
     * 进入送礼物页面
     */
    fun toSendGiftView(
        context: Context,
    )

    /**
     * 进入用户的礼物列表
     */
    fun toTargetUserGiftListView(
        context: Context,
    )

    /**
     * 更多选项
     */
    fun onMoreAction(context: Context)
}
