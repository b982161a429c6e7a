package app.recommend

import app.mvvm.UiController
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.b0_2
import usecase.PagingStateUseCase

/**
 * The users' "选TA聊天" page (the square's second page for users): six streamers matched for the
 * user, loaded when the page opens, and matched anew on [refresh] ("重新匹配").
 */
interface RecommendedUserViewModel : PagingStateUseCase, UiController {

    /** The matched streamers, at most [PAGE_SIZE]. */
    val itemList: b0_2<List<UserInfoResDto>>

    /** Matches again: the list is replaced by a new match. */
    fun refresh()

    companion object {
        /** The page lays out six cards. */
        const val PAGE_SIZE = 6
    }

}
